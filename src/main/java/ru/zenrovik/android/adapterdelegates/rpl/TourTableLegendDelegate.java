/*
 * Renders a legend row for a tournament table. It claims list entries whose object type is
 * RPL_TOUR_LEGEND and inflates one container layout per holder. On each bind it fills that
 * container with one small row per legend entry, showing the entry's title next to a swatch
 * coloured from its color string. The container is rebuilt on every bind, so nothing from an
 * earlier item survives holder reuse.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.Legends;

public class TourTableLegendDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public TourTableLegendDelegate(Context context,
                                   OnClickItem itemsClickListener,
                                   BaseAdapter adapter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The delegate manager asks this for each position. Returning true only for
        // RPL_TOUR_LEGEND is what lets onBindViewHolder cast the item to Legends.
        return items.get(position).getObjectType() == ObjectTypes.RPL_TOUR_LEGEND;
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the layout's own layout parameters be resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_legend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate(((Legends) items.get(position)), position);

    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            container = (LinearLayout)view.findViewById(R.id.container);
        }

        LinearLayout container;

        public void populate(Legends item, int position) {
            // Holders are reused across positions, so rows added by an earlier bind are cleared
            // first. Without this, legend rows would pile up each time the holder is rebound.
            container.removeAllViews();
            if (item.getLegends() != null) {
                for (int i = 0; i < item.getLegends().size(); i++) {
                    // This uses the inflater from the constructor's context and a null parent. The
                    // root's layout_ attributes are therefore dropped, and addView below gives the
                    // row the container's default layout parameters.
                    LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.item_list_rpl_legend_item, null);
                    TextView textView = (TextView)linearLayout.findViewById(R.id.text);
                    View color = linearLayout.findViewById(R.id.color);
                    textView.setText(item.getLegends().get(i).getTitle());
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, which fails the whole bind.
                    color.setBackgroundColor(Color.parseColor(item.getLegends().get(i).getColor()));

                    container.addView(linearLayout);
                }
            }

        }

        public void recycled() {
        }

    }
}
