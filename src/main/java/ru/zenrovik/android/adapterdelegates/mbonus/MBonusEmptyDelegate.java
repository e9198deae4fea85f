/*
 * Renders a placeholder row for the bonus list when an item has object type EMPTY. The holder
 * looks up a title, a description and an image but binds nothing to them, so the row shows what
 * the inflated layout contains. On recycling it clears any Glide request on the image and makes
 * the image visible again, which resets the holder before reuse.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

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

public class MBonusEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    /**
     * Only the listener is kept; no Context is needed because inflation uses the parent's context.
     */
    public MBonusEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // MBonusOperationsEmptyDelegate uses the same type test, so which of the two renders an
        // EMPTY item depends on which delegate the adapter registers.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The view is inflated unattached from the parent's context, as with the other delegates
        // in this package.
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_empty, parent, false));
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

        public ViewHolder(View view) {
            super(view);

            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtDescription = (TextView) view.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) view.findViewById(R.id.imgPhoto);


        }

        public void populate(final Empty item) {

        }

        public void recycled() {

            if (imgPhoto != null) {
                // The request is cleared through the image's own context, whereas the shop
                // delegate clears through its itemView; both reach the Glide request held by this
                // view.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Visibility is restored to VISIBLE so that a reused holder starts with the image
                // shown.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
