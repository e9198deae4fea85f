/*
 * Renders placeholder rows of type EMPTY, showing a title, a message and an optional drawable
 * resource taken from the Empty item. The holder attaches no click handlers, so the row only
 * displays data, and recycled does no cleanup.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class NewsEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public NewsEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The row is chosen by object type alone, and onBindViewHolder then casts the entry to
        // Empty.
        return (items.get(position).getObjectType() == ObjectTypes.EMPTY);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_news_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsViewHolder) holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsViewHolder) holder).recycled();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private ImageView img;

        public NewsViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            // The image view receives a resource only when the item supplies a positive id; see
            // populate.
            img = itemView.findViewById(R.id.img);
        }

        public void populate(final Empty item) {

            // Both fields are always written. A null or empty title or message shows as empty,
            // so a reused holder does not keep the previous Empty's text.
            txtTitle.setText(item.getTitle());
            txtDescription.setText(item.getMessage());

            // Only positive ids are applied, because 0 is never a valid resource id. With 0 or
            // less, the view keeps whatever drawable it already had, either from the layout or
            // from an earlier bind of a reused holder.
            if (item.getRes_image() > 0) {
                img.setImageResource(item.getRes_image());
            }
        }

        public void recycled() {

        }
    }


}
