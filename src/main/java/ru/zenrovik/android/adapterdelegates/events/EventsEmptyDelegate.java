/*
 * Shows a fixed placeholder row for list entries whose object type is EMPTY. Creating a holder
 * inflates the events-empty layout and binding changes nothing, so the row shows whatever that
 * layout holds. Recycling cancels any Glide load on the photo and makes it visible again.
 */
package ru.zenrovik.android.adapterdelegates.events;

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

public class EventsEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public EventsEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> baseObjects, int position) {
        return baseObjects.get(position).getObjectType()== ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // A fresh LayoutInflater is taken from the parent's context on each call; none is cached
        // here.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_events_empty, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> baseObjects, int i, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {
        ((ViewHolder)holder).populate((Empty) baseObjects.get(i));

    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView txtTitle, txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        /**
         * Leaves the inflated views as the layout defines them; nothing from the Empty model is
         * read.
         */
        public void populate(Empty model) {

        }

        public void recycled() {
            // The null check covers a layout without imgPhoto; otherwise any load is cancelled and
            // the photo made visible before the holder is used again.
            if (imgPhoto!=null) {
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
