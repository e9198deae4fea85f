/*
 * Shows the placeholder row for EMPTY entries. The delegate manager picks it by object type and
 * inflates the empty-state layout. Binding hands the Empty entry to a holder whose populate sets
 * nothing, so the row looks exactly as inflated. When the row is recycled, the holder cancels any
 * Glide load on its image and makes the image visible again.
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

public class GameStatEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public GameStatEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type is compared; the cast to Empty during binding relies on it.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_events_empty, parent, false));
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
            // findViewById returns null when the layout has no view with this id, which is why
            // recycled checks imgPhoto first.
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);
        }

        /**
         * The Empty argument is not read; every view keeps the value the layout gives it.
         */
        public void populate(Empty arg) {
        }

        public void recycled() {
            if (imgPhoto != null) {
                // Clearing through Glide cancels a pending request and releases the loaded image,
                // so a reused holder does not show it.
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                // Visibility is reset so a holder reused later starts with its image shown.
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
