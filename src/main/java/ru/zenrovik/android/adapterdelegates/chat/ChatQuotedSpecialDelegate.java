/*
 * Shows chat entries of type CHAT_QUOTED_SPECIAL in the RecyclerView through the adapter-delegate
 * mechanism, using the item_list_chat_quoted_special layout. Once isForViewType matches,
 * onCreateViewHolder makes a ChatQuotedViewHolder and onBindViewHolder calls populate with the
 * ChatItem. populate writes the time, sender, body and quoted reply, loads a circular avatar with
 * Glide, and wires avatar and body taps to the OnClickItem callback. onViewRecycled calls recycled
 * to cancel the avatar load, which pairs with the clear done at the start of every bind.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class ChatQuotedSpecialDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ChatDelegate";
    private LayoutInflater inflater;
    /**
     * Read lazily inside each click listener, so a null value simply makes taps do nothing.
     */
    private OnClickItem itemsClick;

    public ChatQuotedSpecialDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1009: quoted special chat message from another user
        return items.get(position).getObjectType() == ObjectTypes.CHAT_QUOTED_SPECIAL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (null == inflater)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot false is needed because RecyclerView attaches each row on its own.
        return new ChatQuotedViewHolder(inflater.inflate(R.layout.item_list_chat_quoted_special, parent, false));
    }

    /**
     * Each matched position must hold a ChatItem for this cast. Partial-update payloads are
     * ignored and the full row, with listeners, is rebound.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ChatQuotedViewHolder) holder).populate((ChatItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ChatQuotedViewHolder) holder).recycled();
    }


    /**
     * Views are looked up once in the constructor and reused across every later bind of this
     * holder.
     */
    public class ChatQuotedViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvatar;
        private TextView txtUserName;
        private TextView txtDate;
        private TextView txtBody;
        private TextView txtQuoted;
        private TextView txtUserQuoted;
        private LinearLayout body;


        public ChatQuotedViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtBody = itemView.findViewById(R.id.txtBody);
            txtQuoted = itemView.findViewById(R.id.txtQuoted);
            txtUserQuoted = itemView.findViewById(R.id.txtUserQuoted);
            body = itemView.findViewById(R.id.body);
        }

        public void populate(final ChatItem item) {

            txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));

            txtUserName.setText(item.getUser().getUsername());

            if (item.isDeleted())
                txtBody.setText(R.string.message_deleted);
            else txtBody.setText(item.getText());

            // getReply_to() and its user are dereferenced directly, so both are required for this
            // entry type.
            txtUserQuoted.setText(item.getReply_to().getUser().getUsername());

            if (item.getReply_to().isDeleted())
                txtQuoted.setText(R.string.message_deleted);
            else txtQuoted.setText(item.getReply_to().getText());

            // Cancels a still-pending avatar load from the holder's previous item, so that image
            // cannot overwrite the one requested next.
            Glide.with(itemView.getContext())
                    .clear(imgAvatar);

            // Only a user image that has a thumb loads from the network. A missing image or a
            // missing thumb falls back to ic_profile_avatar.
            if (item.getUser().getImage() != null) {

                if (item.getUser().getImage().getThumb() != null) {

                    // The thumbnail at 0.3F shows a 30%-scale preview first, so a 150-pixel avatar
                    // shows at 45 pixels. The default avatar is used as placeholder and on error,
                    // the result is cropped to a circle, and DiskCacheStrategy.ALL keeps both the
                    // original and the transformed image on disk.
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(item.getUser().getImage().getThumb().getUrl())
                            .thumbnail(0.3F)
                            .apply(new RequestOptions()
                                    .placeholder(
                                            ContextCompat.getDrawable(itemView.getContext(),
                                                    R.drawable.ic_profile_avatar))
                                    .error(
                                            ContextCompat.getDrawable(itemView.getContext(),
                                                    R.drawable.ic_profile_avatar))
                                    .transform(new CropCircleTransformation(itemView.getContext()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(imgAvatar);
                } else {
                    // A user with an image but no thumb gets the bundled avatar, cropped to a
                    // circle, with Glide's default disk caching.
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(R.drawable.ic_profile_avatar)
                            .thumbnail(0.3F)
                            .apply(new RequestOptions()
                                    .placeholder(
                                            ContextCompat.getDrawable(itemView.getContext(),
                                                    R.drawable.ic_profile_avatar))
                                    .error(
                                            ContextCompat.getDrawable(itemView.getContext(),
                                                    R.drawable.ic_profile_avatar))
                                    .transform(new CropCircleTransformation(itemView.getContext())))
                            .into(imgAvatar);
                }

            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3F)
                        .apply(new RequestOptions()
                                .placeholder(
                                        ContextCompat.getDrawable(itemView.getContext(),
                                                R.drawable.ic_profile_avatar))
                                .error(
                                        ContextCompat.getDrawable(itemView.getContext(),
                                                R.drawable.ic_profile_avatar))
                                .transform(new CropCircleTransformation(itemView.getContext())))
                        .into(imgAvatar);
            }

            // Reassigned on every bind so the closure holds the item now displayed;
            // ButtonsConst.IMAGE tells the receiver that the avatar was tapped.
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.IMAGE, 0);
                    }
                }
            });

            // A body tap passes code 0 and extra 0, so the receiver can tell it from the avatar
            // code.
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * Releases the Glide request and bitmap for a row leaving the screen; the null check
         * allows for a layout without imgAvatar.
         */
        public void recycled() {
            if (imgAvatar != null)
                Glide.with(itemView.getContext()).clear(imgAvatar);
        }
    }


}
