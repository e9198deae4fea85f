/*
 * Shows a placeholder row for items of type EMPTY in a delegate-based RecyclerView adapter over
 * BaseObject items. isForViewType claims those positions and onCreateViewHolder inflates the
 * empty-results layout. onBindViewHolder passes the Empty item to populate, which writes nothing,
 * so the row shows whatever the layout itself defines. onViewRecycled cancels any image request on
 * the row's photo view.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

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

public class GameResultEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem       itemsClickListener;


    public GameResultEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener       = itemsClickListener;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The delegate claims only EMPTY items, so other delegates handle every event type in the
        // same list.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is inflated against the parent without attaching it, because RecyclerView
        // attaches rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_results_empty, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Items typed EMPTY must be instances of Empty, or this cast throws ClassCastException.
        Empty item = (Empty) items.get(position);
        vh.populate(item);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView                 txtTitle;
        private TextView                 txtDescription;
        private AdjustableImageView      imgPhoto;


        public ViewHolder(View view) {
            super(view);

            txtTitle        = view.findViewById(R.id.txtTitle);
            txtDescription  = view.findViewById(R.id.txtDescription);
            // findViewById returns null when the layout has no view with that id, so these fields
            // can be null.
            imgPhoto        = view.findViewById(R.id.imgPhoto);
        }


        public void recycled() {
            // The null guard lets recycling proceed even if the inflated layout has no imgPhoto
            // view.
            if (imgPhoto != null) {
                // Clearing through Glide cancels any pending load and releases the image held by
                // this view, so a reused holder does not show an old picture.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Visibility is reset to VISIBLE so that the next bind starts from the default
                // state.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }


        public void populate(Empty item) {
        }

    }

}
