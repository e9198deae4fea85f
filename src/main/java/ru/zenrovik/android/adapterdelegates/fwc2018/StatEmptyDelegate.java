/*
 * Shows a placeholder row for list entries of type EMPTY, using the shared empty-events layout
 * with a title, a description and an image. Binding casts the entry to Empty but sets nothing, so
 * the row shows only what the layout itself defines. When the row is recycled, the holder cancels
 * any Glide load on the image and makes the image visible again.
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

public class StatEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public StatEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims entries of type EMPTY, so onBindViewHolder can cast them to Empty.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_events_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        public void recycled() { // clear views
            // findViewById gives null when the layout lacks this id, so the guard avoids a crash.
            // Clearing through Glide cancels a pending request so it cannot finish into a reused
            // row, and restoring VISIBLE resets the image's visibility for the next use.
            if (imgPhoto != null) {
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Leaves every view as inflated, so the cast in onBindViewHolder is the only check made on
         * the entry.
         */
        public void populate(final Empty empty ) {
        }
    }
}
