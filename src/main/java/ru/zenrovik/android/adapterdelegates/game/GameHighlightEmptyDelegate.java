/*
 * Renders EMPTY entries as a placeholder row inflated from item_list_events_empty. The holder
 * looks up a title, a description and an image view. Binding casts the entry to Empty but writes
 * nothing into those views, so the row shows the layout's own content. Work happens only on
 * recycle, where any Glide load on the image is cancelled and the image is made visible again.
 */
package ru.zenrovik.android.adapterdelegates.game;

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

/**
 * Пустой элемент списка событий
 */

public class GameHighlightEmptyDelegate extends AdapterDelegate<List<BaseObject>> {


    private OnClickItem itemsClickListener;

    public GameHighlightEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matching is by type only. Binding casts to Empty, so any EMPTY entry of another class
        // throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView attaches the row itself while the parent supplies
        // layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_events_empty, parent, false));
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

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);

        }

        /**
         * No data from the Empty entry reaches the views, so every placeholder row looks the same.
         */
        public void populate(final Empty empty) {

        }

        public void recycled() {
            // findViewById returns null when the layout has no imgPhoto view, so this guard avoids
            // a NullPointerException in that case.
            if (imgPhoto != null) {
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Visibility is reset to VISIBLE as the state a pooled holder starts from before
                // it is bound again.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
