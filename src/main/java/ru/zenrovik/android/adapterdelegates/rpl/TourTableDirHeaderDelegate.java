/*
 * Renders a section header row with a single text line in the tournament table list, inside a
 * RecyclerView built from adapter delegates. isForViewType claims RPL_TOUR_TABLE_HEADER items, and
 * onCreateViewHolder inflates item_list_tournamet_dir_header with an inflater created on first
 * use. onBindViewHolder casts the item to TourTableDirHeader and populate writes its text and
 * shows a top spacer on every row but the first.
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
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.TourTableDirHeader;

public class TourTableDirHeaderDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "TourTableDirHeaderDelegate";
    /**
     * Stays null until the first onCreateViewHolder, then holds the inflater taken from that
     * parent's context for all later rows.
     */
    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public TourTableDirHeaderDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    /**
     * Only RPL_TOUR_TABLE_HEADER positions come here, which is what makes the TourTableDirHeader
     * cast in onBindViewHolder hold; another class with this type would throw ClassCastException.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        BaseObject item = items.get(position);
        return item.getObjectType() == ObjectTypes.RPL_TOUR_TABLE_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is obtained from the parent's context once, and attachToRoot false lets
        // RecyclerView attach the view itself.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_tournamet_dir_header,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final TourTableDirHeader header = (TourTableDirHeader) items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate(header, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;
        private View topPadding;

        public ViewHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txtDate);
            topPadding = view.findViewById(R.id.topPadding);


        }

        public void populate(final TourTableDirHeader header, final int position) {
            // The spacer is removed only for the list's first row, so position 0 gives GONE and
            // position 4 gives VISIBLE; both branches are set because holders are reused across
            // positions.
            topPadding.setVisibility(position==0 ? View.GONE: View.VISIBLE);
            txtDate.setText(header.getText());
        }

        public void recycled() {

        }
    }
}
