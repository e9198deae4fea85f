/*
 * Renders chat message rows in a RecyclerView through the AdapterDelegates library. isForViewType
 * claims positions whose BaseObject reports ObjectTypes.CHAT, onCreateViewHolder inflates
 * item_list_chat into a ChatViewHolder, and onBindViewHolder casts the item to ChatItem and passes
 * it to populate. populate fills in the author name, time and body, loads the author's avatar with
 * Glide and wires avatar and body clicks to the shared OnClickItem. onViewRecycled calls recycled,
 * which clears the avatar request before the holder is reused.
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

    public class ChatAlertDelegate extends AdapterDelegate<List<BaseObject>> {

        /**
         * Created lazily from the first parent's context, then reused for every later holder this
         * delegate creates.
         */
        private LayoutInflater inflater;
        /**
         * May be null; each click handler checks for null before calling it.
         */
        private OnClickItem itemsClick;
    private static final String TAG = "ChatDelegate";

        public ChatAlertDelegate(Context context, OnClickItem itemsClick) {
            this.itemsClick = itemsClick;
        }

        /**
         * The adapter asks each registered delegate in turn. Returning true here makes this
         * delegate create and bind the row at this position.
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
         * Payloads are ignored, so every bind, partial or full, redraws the whole row.
         */
        @Override
        protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                        @NonNull List<Object> payloads) {
            ChatViewHolder vh = (ChatViewHolder) holder;
            // The cast assumes that every CHAT-typed item is a ChatItem; any other class throws
            // ClassCastException here.
            ChatItem item = (ChatItem) items.get(position);

            vh.populate(item);
        }

        @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.recycled();
        }

        /**
         * Caches the row's child views once per holder, so each rebind only updates their
         * contents.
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
             * Precondition: item.getUser() must be non-null, because the name and avatar lookups
             * dereference it without a check.
             */
            public void populate(final ChatItem item) {

                // The creation time and the "HH:mm" pattern go to DateUtilsEx, and its result is
                // shown as the row's time.
                txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));
                txtUserName.setText(item.getUser().getUsername());
                // A deleted message shows the message_deleted string resource instead of its
                // stored text.
                if (item.isDeleted()) {
                    txtBody.setText(R.string.message_deleted);
                } else {
                    txtBody.setText(item.getText());
                }

                // Cancels any avatar request still bound to this recycled ImageView, so an earlier
                // row's picture cannot arrive after the new one.
                Glide.with(itemView.getContext())
                        .clear(imgAvatar);

                // An avatar is fetched only when both the image and its thumb exist. Otherwise the
                // default drawable is loaded.
                if (item.getUser().getImage() != null && item.getUser().getImage().getThumb() != null) {

                    // The first pass draws at 0.3 of full size. The same drawable serves as
                    // placeholder and error image, and DiskCacheStrategy.ALL keeps both the
                    // original and the transformed bitmap on disk.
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

                    // Loads the bundled profile drawable through Glide so it still goes through
                    // CropCircleTransformation. No disk cache strategy is set here.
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

                // Listeners are replaced on every bind, so each click reports the item currently
                // bound to this holder.
                imgAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null){
                            // Avatar taps pass ButtonsConst.IMAGE, so the receiver can tell them
                            // apart from body taps, which pass 0.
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
         * Returns the view with id foreground, or null if the inflated layout has none.
         */
        public View getForeground(){
            return foreground;
        }

            /**
             * Stops Glide loading into the avatar, so a detached holder holds no pending request.
             */
            public void recycled() {

                if (imgAvatar != null) {
                    Glide.with(imgAvatar.getContext())
                            .clear(imgAvatar);
                }
            }
        }

    }
