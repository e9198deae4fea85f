/*
 * Shows an empty-state message for EMPTY list items in a match-players list. Each bind copies the
 * Empty item's title and message into two labels. It then sets the item's image resource, or
 * clears the image when none is given. Because every field is rewritten on every bind, recycling
 * needs no cleanup.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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

public class MatchPlayersEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MatchPlayersEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any EMPTY item is cast to Empty during binding, so items of this type must be Empty
        // instances.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_match_players_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Throws ClassCastException if an EMPTY item of another class reaches this delegate.
        Empty empty = (Empty)items.get(position);
        ((ViewHolder)holder).populate(empty);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        public void populate(Empty item) {

            // Both texts are rewritten on every bind so a reused holder keeps nothing from its
            // previous item; a null string shows as empty text.
            txtTitle.setText(item.getTitle());
            txtDescription.setText(item.getMessage());

            // Resource ids are positive, so 0 or less means no image; the view is then cleared.
            if (item.getRes_image() > 0) {
                img.setImageResource(item.getRes_image());
            } else {
                img.setImageDrawable(null);
            }
        }

        /**
         * Nothing to release, because populate overwrites the texts and the image on every bind.
         */
        public void recycled() {

        }

    }

}
