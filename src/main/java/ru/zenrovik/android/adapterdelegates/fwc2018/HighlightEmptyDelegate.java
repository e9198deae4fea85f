/*
 * Renders a fixed empty-state row, with the media-empty layout, for list items whose object type
 * is EMPTY. The item is cast to Empty on bind, but nothing from it is written to the views.
 * Recycling a holder cancels any Glide request on its image view and sets that view back to
 * visible.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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

public class HighlightEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public HighlightEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Type check only; an item of type EMPTY that is not an Empty fails the cast in
        // onBindViewHolder.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent's context gives the row the parent's theme; attachToRoot is false since
        // RecyclerView adds the view.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_media_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Throws ClassCastException here if the list holds an EMPTY item of another class.
        Empty empty = (Empty)items.get(position);
        ((ViewHolder)holder).populate(empty);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        /**
         * Null-checked in recycled(), as findViewById returns null when the id is absent from the
         * layout.
         */
        private AdjustableImageView imgPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }

        /**
         * Leaves the views as inflated; the Empty passed in is not read.
         */
        public void populate(Empty item) {

        }

        public void recycled() {
            if (imgPhoto != null) {
                // Clearing the request stops a late image from landing in a reused view;
                // visibility is then forced back to VISIBLE.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

}
