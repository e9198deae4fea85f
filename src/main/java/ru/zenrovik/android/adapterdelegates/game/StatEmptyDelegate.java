/*
 * Supplies the row for EMPTY items in a statistics list: a placeholder layout holding a title, a
 * description and an image. Binding casts the item to Empty and calls populate, which changes
 * nothing, so the row shows whatever the layout itself defines. When a row is recycled, the holder
 * cancels any Glide load on its image and makes the image visible again before reuse.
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

public class StatEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public StatEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matches only EMPTY items. The cast to Empty in onBindViewHolder depends on this.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view = inflater.inflate(R.layout.item_list_seconf_screen_stat_empty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base delegate's handling runs before the holder releases its image.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView txtTitle;
        private TextView txtDescription;
        /**
         * findViewById returns null when the layout has no view with this id, and recycled guards
         * against that.
         */
        private AdjustableImageView imgPhoto;

        public ViewHolder(View item) {
            super(item);

            txtTitle = item.findViewById(R.id.txtTitle);
            txtDescription = item.findViewById(R.id.txtDescription);
            imgPhoto = item.findViewById(R.id.imgPhoto);

        }

        public void populate(final Empty item) {


        }

        public void recycled() {
            if (imgPhoto != null) {
                // Clearing cancels any pending request and releases the image held by the view, so
                // a reused row cannot briefly show a previous image. Visibility is restored in
                // case the view had been hidden.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }


}
