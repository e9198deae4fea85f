/*
 * Renders a TOUR_INNER_TABLES row as a vertical inner list built from one TourTable. On each bind
 * it assembles a new list and hands it to an RPLTourTableAdapter that the holder creates once. The
 * list holds an optional title header, a header from the table's sport, then the table's own rows.
 * A tap on the whole row sends the TourTable to the shared listener, and a tap inside the table
 * forwards the tapped object, both with position 0.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.TourHeader;
import ru.zenrovik.android.models.tournament.TourTable;
import ru.zenrovik.android.models.tournament.TourTableDirHeader;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.adapter.RPLTourTableAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Список данных для таблицы
 */

public class InnerVerticalListDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "InnerVerticalListDelegate";
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private Context context;

    public InnerVerticalListDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only this one object type is accepted, and bind casts the item to TourTable, so items of
        // this type must be that class.
        return items.get(position).getObjectType() == ObjectTypes.TOUR_INNER_TABLES;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_recycler_v_view, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    final int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate((TourTable) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView innerRecyclerView;
        private RPLTourTableAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);

            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
            // The layout manager and spacing decoration are set once here, so rebinding the holder
            // never stacks extra decorations.
            innerRecyclerView.setHasFixedSize(true);

            innerRecyclerView.setLayoutManager(
                    new LinearLayoutManager(innerRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            innerRecyclerView.addItemDecoration(new SpacesItemDecoration(
                    context.getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));


            // Starts with no items, and populate always sets a list before attaching it. Taps
            // inside the table pass the object on but replace its index with 0.
            adapter = new RPLTourTableAdapter(context, null, new OnClickItem() {
                @Override
                public void onItemClick(BaseObject object, int position, int viewId) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(object, 0, viewId);
                    }
                }
            });
        }

        public void populate(final TourTable item) {

            // A new listener on each bind captures the current TourTable, so a tap reports the row
            // that is bound now, not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick");
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });

            // Built anew on each bind, so rows from a previously bound table never carry over. For
            // example, a table with an empty title and 16 rows gives 17 entries: the sport header
            // and then the 16 rows. A non-empty title puts a title header in front, making 18.
            ArrayList<BaseObject> list = new ArrayList<>();
            // TextUtils.isEmpty treats both null and "" as empty, so either one skips the title
            // header.
            if(!TextUtils.isEmpty(item.getTitle())) {
                list.add(new TourTableDirHeader(item.getTitle()));
            }
            list.add(new TourHeader(item.getSport()));
            // getItems must not return null, because addAll would throw.
            list.addAll(item.getItems());

            adapter.setItems(list);
            // Clearing the adapter before setting it again makes the inner list rebuild its views
            // from the new list.
            innerRecyclerView.setAdapter(null);
            innerRecyclerView.setAdapter(adapter);
        }
    }
}
