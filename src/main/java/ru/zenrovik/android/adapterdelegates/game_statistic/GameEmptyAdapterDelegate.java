/*
 * Handles placeholder rows of object type EMPTY in the game statistics list by inflating
 * item_list_game_stat_events_empty. Binding casts the item to Empty and calls populate, which
 * reads none of its fields, so the row shows the layout's own title, description and image. When
 * the row is recycled, the holder clears any Glide request on the image and makes the image
 * visible again.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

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

public class GameEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public GameEmptyAdapterDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The cast to Empty in onBindViewHolder depends on every EMPTY item being an Empty.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // A new inflater is taken from the parent's context on each call, and nothing is cached
        // between rows.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_events_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            // findViewById returns null when the layout has no imgPhoto view, which is why
            // recycled checks for null before using it.
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }


        public void populate(final Empty item) {

        }

        public void recycled() {
            if (imgPhoto != null) {
                // Glide's clear cancels any pending load into this view and releases its
                // resources, so a reused row cannot receive an image meant for an earlier binding.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Restored so a reused holder always starts with the image visible, whatever was
                // set on it before.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
