/*
 * Renders other users' chat messages. isForViewType claims ObjectTypes.CHAT items,
 * onCreateViewHolder inflates item_list_chat, and onBindViewHolder casts each one to ChatItem and
 * binds it with populate. populate sets the time, author and body text, loads the author's
 * thumbnail with Glide and routes avatar and body taps to the shared OnClickItem. When
 * RecyclerView recycles a holder, onViewRecycled calls recycled, which cancels that holder's
 * avatar request.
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

    public class ChatDelegate extends AdapterDelegate<List<BaseObject>> {

        /**
         * Lazily set from the first parent's context and shared by every holder created
         * afterwards.
         */
        private LayoutInflater inflater;
        /**
         * Optional click receiver. A null value makes taps do nothing.
         */
        private OnClickItem itemsClick;
    private static final String TAG = "ChatDelegate";

        public ChatDelegate(Context context, OnClickItem itemsClick) {
            this.itemsClick = itemsClick;
        }

        /**
         * RecyclerView asks each delegate for every position. This one answers true only for CHAT.
         */
        @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
            BaseObject item = items.get(position);
            if (item.getObjectType() == ObjectTypes.CHAT) {
                return true;
            }
            return false;
        }

        @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            if (inflater == null) {
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            return new ChatViewHolder(inflater.inflate(R.layout.item_list_chat, parent, false));
        }

        /**
         * Payloads are ignored, so partial updates still rebind the whole row.
         */
        @Override
        protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                        @NonNull List<Object> payloads) {
            ChatViewHolder vh = (ChatViewHolder) holder;
            // Assumes each CHAT item is a ChatItem, or ClassCastException is thrown.
            ChatItem item = (ChatItem) items.get(position);

            vh.populate(item);
        }

        @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.recycled();
        }

        /**
         * Looks up the child views once in the constructor and reuses them on every rebind.
         */
        public class ChatViewHolder extends RecyclerView.ViewHolder {

            private ImageView imgAvatar;
            private TextView txtUserName;
            private TextView txtDate;
            private TextView txtBody;
            private LinearLayout body;
        private View foreground;

            public ChatViewHolder(View itemView) {
                super(itemView);
                this.imgAvatar = itemView.findViewById(R.id.imgAvatar);
                this.txtUserName = itemView.findViewById(R.id.txtUserName);
                this.txtDate = itemView.findViewById(R.id.txtDate);
                this.txtBody = itemView.findViewById(R.id.txtBody);
                this.body = itemView.findViewById(R.id.body);
                this.foreground = itemView.findViewById(R.id.foreground);
            }

            /**
             * item.getUser() must not be null, because the name and avatar lookups call it
             * unchecked.
             */
            public void populate(final ChatItem item) {

                // DateUtilsEx receives the "HH:mm" pattern and the creation time, and its result
                // is shown as the time.
                txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));
                txtUserName.setText(item.getUser().getUsername());
                // Deleted messages show the message_deleted resource in place of their text.
                if (item.isDeleted()) {
                    txtBody.setText(R.string.message_deleted);
                } else {
                    txtBody.setText(item.getText());
                }

                // Clears any in-flight request first, so a slow avatar from the row this holder
                // showed before cannot overwrite the new one.
                Glide.with(itemView.getContext())
                        .clear(imgAvatar);

                // The network thumbnail is used only when both image and thumb are present.
                // Otherwise the bundled avatar drawable is loaded.
                if (item.getUser().getImage() != null && item.getUser().getImage().getThumb() != null) {

                    // A 0.3-scale thumbnail shows first. The placeholder and error images are both
                    // ic_profile_avatar, and DiskCacheStrategy.ALL stores the source and the
                    // transformed result.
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

                    // The default drawable still goes through Glide, so it gets the same
                    // CropCircleTransformation as remote avatars.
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

                // Re-set on each bind, so the captured item always matches the current binding.
                imgAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null){
                            // Avatar taps report ButtonsConst.IMAGE, while body taps below report
                            // 0.
                            itemsClick.onItemClick(item, ButtonsConst.IMAGE, 0);
                        }
                    }
                });

                body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null){
                            itemsClick.onItemClick(item, 0, 0);
                        }
                    }
                });
            }
        /**
         * Gives callers the foreground view, which is null if the layout has no view with that id.
         */
        public View getForeground(){
            return foreground;
        }

            /**
             * Clears the avatar target, so recycled holders keep no active Glide request.
             */
            public void recycled() {

                if (imgAvatar != null) {
                    Glide.with(itemView.getContext())
                            .clear(imgAvatar);
                }
            }
        }

    }
