/*
 * Renders section header rows. isForViewType claims HEADER items, onCreateViewHolder inflates the
 * header layout, and onBindViewHolder casts each item to MainHeader for ViewHolder.populate. A
 * clickable header shows the txtMore view and reports taps to OnClickItem with the
 * ButtonsConst.HEADER code; a non-clickable header hides that view. The inflater is created
 * lazily, on the first holder creation, from the parent's Context.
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
import ru.zenrovik.android.models.tournament.MainHeader;

public class RPLMainHeaderDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLMainHeaderDelegate";

    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public RPLMainHeaderDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only HEADER items are claimed, so the cast to MainHeader in onBindViewHolder relies on
        // every HEADER item being a MainHeader.
        return items.get(position).getObjectType() == ObjectTypes.HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is made from the parent's Context the first time a holder is created and
        // reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MainHeader) items.get(position), position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }



    /**
     * Looks up the header text, the more indicator and a top padding view once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtHeader;
        private TextView txtMore;
        private View topPadding;

        public ViewHolder(View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txtHeader);
            txtMore = itemView.findViewById(R.id.txtMore);
            topPadding = itemView.findViewById(R.id.topPadding);
        }


        public void populate(final MainHeader item, final int position) {

            txtHeader.setText(item.getText());
            // For a clickable header, the listener passes the item, ButtonsConst.HEADER and the
            // bind-time position; if the callback is null, taps do nothing.
            if (item.isClickable()) {
                txtMore.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null) {
                            itemsClick.onItemClick(item, ButtonsConst.HEADER, position);
                        }
                    }
                });
            } else {
                itemView.setClickable(false);
                // GONE rather than INVISIBLE, so the hidden indicator takes no space in the row.
                txtMore.setVisibility(View.GONE);
            }
        }


        /**
         * Nothing to release, because this row loads no images.
         */
        public void recycled() {

        }
    }

}
