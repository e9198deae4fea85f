/*
 * Supplies the row for list items whose object type is EMPTY, inflating a fixed layout that holds
 * a title, a description and an image. Binding casts the item to Empty and hands it to the holder,
 * whose populate sets nothing, so the row shows the layout as inflated. On recycling, the holder
 * cancels any Glide load on its image and makes the image visible again.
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

public class CamsEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public CamsEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The adapter asks each registered delegate in turn; this one claims a position only when
        // that item's type is EMPTY, and the cast to Empty in binding relies on this check.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // while RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_media_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Empty) items.get(position));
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

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(final Empty item) {
        }

        public void recycled() {
            // The image view is looked up by id and is null if the layout lacks it; clearing drops
            // a pending or finished Glide load so a reused holder shows no old picture.
            if(imgPhoto!=null) {
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
