/*
 * Shows each EMPTY-typed list entry as a row with a title and a message taken from an Empty model.
 * The delegates manager routes a position here through isForViewType, inflates the row in
 * onCreateViewHolder and fills its text through ViewHolder.populate during binding. It calls
 * onViewRecycled so the holder clears any Glide request on its image before reuse.
 */
package ru.zenrovik.android.adapterdelegates.secondScreen;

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

public class SecondScreenEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public SecondScreenEmptyDelegate(OnClickItem clickListener) {
        this.itemsClickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // onBindViewHolder casts the entry to Empty on the strength of this check, so an entry
        // reporting EMPTY must be an Empty instance.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater comes from the parent's context, so the delegate holds no Context of its
        // own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_second_screen_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast holds because holders of this view type come from this delegate's
        // onCreateViewHolder, which builds them as ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Clearing the image request here keeps a load still in flight from landing in a row that
        // now shows another entry.
        viewHolder.recycled();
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

        public void populate(Empty item) {
            // A null or empty title leaves txtTitle empty. On a reused holder nothing from the
            // previous row remains. The message behaves the same way.
            txtTitle.setText(item.getTitle());
            txtDescription.setText(item.getMessage());
        }

        public void recycled() {
            // findViewById returns null when the layout lacks that id, so this check lets
            // recycling pass with such a layout.
            if (imgPhoto != null) {
                Glide.with(imgPhoto).clear(imgPhoto);
                // Visibility is reset so the next entry bound to this holder starts with the image
                // shown.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
