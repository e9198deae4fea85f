/*
 * Renders chat entries of type CHAT_QUOTED in a delegate-driven RecyclerView, each as a row from
 * item_list_chat_quoted showing the sender's round avatar, name, time, body and the quoted reply.
 * isForViewType selects the delegate, onCreateViewHolder inflates the row into a
 * ChatQuotedViewHolder, and onBindViewHolder passes the ChatItem to populate. Avatars are loaded
 * with Glide and cleared again in onViewRecycled through recycled, so a reused row never shows a
 * stale picture. Taps on the avatar and on the message body go to the OnClickItem given to the
 * constructor, each with its own code.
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

public class ChatQuotedDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ChatDelegate";
    private LayoutInflater inflater;
    /**
     * Shared by every holder's click listeners; when it is null, taps are silently dropped.
     */
    private OnClickItem itemsClick;

    public ChatQuotedDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // 1002: quoted chat message from another user
        return items.get(position).getObjectType() == ObjectTypes.CHAT_QUOTED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (null == inflater)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the parent for layout params but not attached, since RecyclerView adds
        // rows itself.
        return new ChatQuotedViewHolder(inflater.inflate(R.layout.item_list_chat_quoted, parent, false));
    }

    /**
     * The cast assumes a ChatItem at each matched position. Payloads are not read, so the whole
     * row is rebound each time, listeners included.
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
     * Holds the views looked up once at creation, so binding does no repeated findViewById calls.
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

            // The reply target and its user are used unchecked, so a quoted entry must always
            // carry both.
            txtUserQuoted.setText(item.getReply_to().getUser().getUsername());

            if (item.getReply_to().isDeleted())
                txtQuoted.setText(R.string.message_deleted);
            else txtQuoted.setText(item.getReply_to().getText());

            // Cancels any load still running for this ImageView, so a slow result from the
            // previous item cannot land after the new one is set.
            Glide.with(itemView.getContext())
                    .clear(imgAvatar);

            // There are three cases: an image with a thumb loads its URL; an image without a
            // thumb, or no image at all, loads the bundled default avatar.
            if (item.getUser().getImage() != null) {

                if (item.getUser().getImage().getThumb() != null) {

                    // thumbnail(0.3F) first shows a copy at 30% of the full size, so a 200-pixel
                    // avatar previews at 60 pixels. The default avatar is both placeholder and
                    // error image, the result is cropped to a circle, and DiskCacheStrategy.ALL
                    // caches both the source and the transformed image.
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
                    // A user image without a thumb falls back to the default avatar, cropped to a
                    // circle the same way. The disk cache strategy is left at Glide's default
                    // here.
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

            // The listener is set again on each bind and captures the current item, so a reused
            // holder reports the message it now shows. ButtonsConst.IMAGE marks an avatar tap, and
            // the third argument is 0.
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.IMAGE, 0);
                    }
                }
            });

            // A tap anywhere on the message body reports the item with code 0, which sets it apart
            // from an avatar tap.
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
         * Clearing the request releases the bitmap Glide loaded for this row. The null check
         * covers a layout without imgAvatar.
         */
        public void recycled() {
            if (imgAvatar != null)
                Glide.with(itemView.getContext()).clear(imgAvatar);
        }
    }


}
