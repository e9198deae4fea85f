/*
 * Renders the MORE row of the list. isForViewType claims MORE items, onCreateViewHolder inflates
 * the row with an inflater made lazily from the parent's Context, and onBindViewHolder casts the
 * item to MainMore. populate shows the item's text and reports every tap to OnClickItem with the
 * ButtonsConst.MORE code and the bound position.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.MainMore;

public class RPLMainMoreDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLMainMoreDelegate";

    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public RPLMainMoreDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only MORE items are claimed, which the cast to MainMore in onBindViewHolder relies on.
        return items.get(position).getObjectType() == ObjectTypes.MORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is made from the parent's Context on the first holder creation and reused
        // afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_more, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MainMore) items.get(position), position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txtHeader);
        }


        public void populate(final MainMore item, final int position) {

            txtHeader.setText(item.getText());

            // Every MORE row is clickable; the listener is replaced on each bind, so it reports
            // the item currently shown, and a null callback makes taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, ButtonsConst.MORE, position);
                    }
                }
            });
        }

        /**
         * Nothing to release, because this row holds no image loads.
         */
        public void recycled() {

        }
    }

}
