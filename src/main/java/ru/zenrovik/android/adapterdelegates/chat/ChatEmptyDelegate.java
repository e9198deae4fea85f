/*
 * Renders the placeholder row for an empty chat list. isForViewType claims ObjectTypes.EMPTY
 * items, onCreateViewHolder inflates item_list_chat_empty, and onBindViewHolder casts the item to
 * Empty and passes it to populate. populate leaves the inflated layout as it is, so the layout
 * alone decides what is shown. recycled clears any Glide request on imgPhoto and makes it visible
 * again.
 */
package ru.zenrovik.android.adapterdelegates.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

    public class ChatEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

        /**
         * Stored but never read by the code shown here.
         */
        private OnClickItem itemsClickListener;

        public ChatEmptyDelegate(OnClickItem itemsClickListener) {
            this.itemsClickListener = itemsClickListener;
        }

        /**
         * Claims only EMPTY items at the given position.
         */
        @Override protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
            BaseObject item = items.get(position);
            if (item.getObjectType() == ObjectTypes.EMPTY) {
                return true;
            }
            return false;
        }

        @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // A new inflater is obtained on each call instead of being cached in a field.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.item_list_chat_empty, parent, false));
        }

        @Override protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                                  @NonNull List<Object> payloads) {
            ViewHolder vh = (ViewHolder) holder;
            // Each EMPTY item must be an Empty instance, or the cast fails.
            Empty item = (Empty) items.get(position);

            vh.populate(item);
        }

        @Override protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ViewHolder vh = (ViewHolder) holder;
            vh.recycled();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView txtTitle;
            private TextView txtDescription;
            private AdjustableImageView imgPhoto;

            public ViewHolder(View itemView) {
                super(itemView);
                this.txtTitle = itemView.findViewById(R.id.txtTitle);
                this.txtDescription = itemView.findViewById(R.id.txtDescription);
                this.imgPhoto = itemView.findViewById(R.id.imgPhoto);
            }

            /**
             * Intentionally binds nothing, so title, description and photo keep the content from
             * the layout.
             */
            public void populate(final Empty item) {

            }

            /**
             * Resets the photo for reuse: it cancels any Glide load on it and restores VISIBLE in
             * case it had been hidden.
             */
            public void recycled() {

                if (imgPhoto != null) {
                    Glide.with(imgPhoto.getContext())
                            .clear(imgPhoto);
                    imgPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    }
