/*
 * Supplies the row for list entries of type EMPTY by inflating a timeline placeholder layout. The
 * adapter picks this delegate through isForViewType and creates the holder from that layout. On
 * bind it casts the entry to Empty and passes it to populate, which writes nothing into the views,
 * so the row shows only what the layout defines. On recycle the holder cancels any Glide load on
 * its image and makes the image visible again.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class TimeLineEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public TimeLineEmptyAdapterDelegate(OnClickItem onClickItem) {
        this.itemsClickListener = onClickItem;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Selection is by object type only, so the cast to Empty in onBindViewHolder requires
        // every EMPTY-typed entry to be an Empty instance.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_timeline_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        vh.populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle,txtDescription;
        private AdjustableImageView imgPhoto;
        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDescription = view.findViewById(R.id.txtDescription);
            // findViewById returns null if the layout has no imgPhoto id, which is why recycled
            // checks this field before using it.
            imgPhoto = view.findViewById(R.id.imgPhoto);
        }

        public void populate(Empty item) {
        }


        public void recycled() {
            if (imgPhoto != null) {
                // Clearing through Glide cancels any pending request for this view and releases
                // its resource, so a reused row cannot show an image from an earlier bind.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Restores visibility on recycle, so a row whose image had been hidden comes back
                // with the image visible.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
