/*
 * Binds chat entries of type CHAT_SPECIAL to rows inflated from item_list_chat_special, as one
 * delegate within an adapter-delegates RecyclerView adapter. The adapter asks isForViewType to
 * pick this delegate, calls onCreateViewHolder to inflate a row, and calls onBindViewHolder so
 * ChatViewHolder.populate fills the time, user name, body text and a circle-cropped avatar. Taps
 * on the avatar and on the body go to the OnClickItem listener with different button codes. When a
 * row is recycled, its pending avatar load is cancelled.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ChatSpecialDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "ChatDelegate";

    /**
     * Listener given to the constructor; it may be null, and each click handler checks for that
     * before calling it.
     */
    private OnClickItem itemsClick;
    /**
     * Taken lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public ChatSpecialDelegate(Context context, OnClickItem fragment) {
        itemsClick = fragment;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item at position must be a ChatItem whenever this returns true, because
        // onBindViewHolder casts it without a check.
        return items.get(position).getObjectType() == ObjectTypes.CHAT_SPECIAL;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first call creates the inflater, so the context of the first parent is the one
        // used for all rows.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat_special, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ChatViewHolder) holder).populate((ChatItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Cancels the holder's Glide request so a slow avatar load cannot finish into a view that
        // now shows another message.
        super.onViewRecycled(holder);
        ((ChatViewHolder) holder).recycled();
    }

    /**
     * Holds the views of one special chat row and rebinds them each time populate is called with
     * the row's current item.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvatar;
        private TextView txtUserName;
        private TextView txtDate;
        private TextView txtBody;
        private LinearLayout body;

        /**
         * Returned by getForeground for code outside this class; this class does not change it.
         */
        private View foreground;

        public ChatViewHolder(View v) {
            super(v);
            imgAvatar = (ImageView) v.findViewById(R.id.imgAvatar);
            txtUserName = (TextView) v.findViewById(R.id.txtUserName);
            txtDate = (TextView) v.findViewById(R.id.txtDate);
            txtBody = (TextView) v.findViewById(R.id.txtBody);
            body = (LinearLayout) v.findViewById(R.id.body);

            foreground = v.findViewById(R.id.foreground);
        }

        public void populate(final ChatItem item) {

            // Formats the creation time with the pattern HH:mm, so a message created at 9:05 in
            // the afternoon shows 21:05.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));

            // item.getUser() must not be null, because it is dereferenced here and again for the
            // avatar.
            txtUserName.setText(item.getUser().getUsername());

            // A deleted message shows the fixed message_deleted string instead of its stored text.
            if (item.isDeleted())
                txtBody.setText(R.string.message_deleted);
            else
                txtBody.setText(item.getText());

            // Clears any earlier request on this reused ImageView first, so an avatar from a
            // previous binding cannot load into it later.
            Glide.with(itemView.getContext()).clear(imgAvatar);
            // The remote path is taken only when both the image and its thumb exist; otherwise the
            // default avatar is drawn.
            if (item.getUser().getImage() != null && item.getUser().getImage().getThumb() != null) {
                // Loads the thumb URL at 30% size first, then at full size, cropped to a circle
                // and cached on disk; while loading or on failure it shows the default avatar.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getUser().getImage().getThumb().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                                .transform(new CropCircleTransformation(itemView.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgAvatar);
            } else {
                // Sends the default avatar through Glide as well, so it gets the same circle crop
                // as remote avatars.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                                .transform(new CropCircleTransformation(itemView.getContext())))
                        .into(imgAvatar);
            }

            // Listeners are set again on every bind so that a tap reports the item bound last, not
            // one from an earlier use of the holder.
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        // Button code ButtonsConst.IMAGE tells the listener that the avatar was
                        // tapped.
                        itemsClick.onItemClick(item, ButtonsConst.IMAGE, 0);
                    }
                }
            });

            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        // Button code 0 marks a tap on the message body.
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public View getForeground() {
            return foreground;
        }

        /**
         * Called from onViewRecycled to stop and clear the avatar load.
         */
        public void recycled() {
            if (imgAvatar != null)
                Glide.with(itemView.getContext()).clear(imgAvatar);
        }
    }
}
