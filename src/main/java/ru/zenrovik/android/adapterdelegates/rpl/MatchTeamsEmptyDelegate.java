/*
 * Shows a fixed placeholder row for list items whose object type is EMPTY. Binding sets nothing,
 * so the row shows only what its layout defines. When the RecyclerView recycles the row, any Glide
 * request on the photo view is cleared and the view is made visible again.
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

public class MatchTeamsEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MatchTeamsEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The cast in onBindViewHolder relies on every EMPTY-tagged item being an Empty instance.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(li.inflate(R.layout.item_list_rpl_match_players_empty, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // populate has an empty body, so the item's data never reaches the views.
        holder.populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder pvh = (ViewHolder) holder;
        pvh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(Empty item) {
        }

        public void recycled() {
            // findViewById returns null when the layout lacks this id, so the guard keeps
            // recycling from failing on such layouts.
            if (imgPhoto != null) {
                // Clearing cancels a pending load and releases its bitmap before the holder is
                // reused.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
