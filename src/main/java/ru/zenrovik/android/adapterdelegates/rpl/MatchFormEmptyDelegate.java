/*
 * Shows a fixed placeholder row, inflated from its own layout, for items of type EMPTY; populate
 * binds no data into it. When a row is recycled, any Glide request on its photo view is cleared
 * and the view is made visible again, so the next row bound to the holder starts with no leftover
 * image.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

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

public class MatchFormEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MatchFormEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only EMPTY is accepted. If a manager also holds another delegate for EMPTY, whichever
        // was added first takes these rows.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflating with the parent's context applies the parent's theme, and attachToRoot false
        // leaves attaching the view to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_form_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires every EMPTY item in this list to be an Empty instance.
        viewHolder.populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder){
        // The base handling runs first, and only then does the holder release its image.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtDescription;
        private AdjustableImageView imgPhoto;


        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        public void recycled() {
            // The null check covers a layout that has no imgPhoto view.
            if (imgPhoto != null) {
                // Clearing cancels any pending load into this view and releases the image it
                // holds, so a reused holder never shows an earlier picture.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Restores visibility so the next row bound to this holder starts with the photo
                // shown.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }


        public void populate(final Empty item) {
        }
    }
}
