/*
 * Shows a row holding a horizontal, page-snapping inner list of tournament tables with a dot
 * indicator, for list entries typed TOUR_INNER_TABLES. Each holder builds its inner RecyclerView
 * once and swaps in the row's tables on each bind. The delegate-wide positionList remembers, per
 * outer adapter position, which inner item was first visible. onViewRecycled saves it through
 * onRecycler, and populate restores it on a posted task, so a row's page comes back only after
 * that row has been recycled once. Row taps and inner item taps both go to the shared itemsClick
 * listener.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.TourTables;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.CirclePagerIndicatorDecoration;

public class TourTableMultiDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "TourTableMultiDelegate";
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private int scrollPos = 0;
    /**
     * Maps an outer adapter position to the first visible inner item index. It is keyed by
     * position rather than by item, so a saved page stays with the slot if rows are inserted or
     * moved.
     */
    private SparseIntArray positionList = new SparseIntArray();
    private Context context;

    public TourTableMultiDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.TOUR_INNER_TABLES;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_recycler_dots_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((TourTables) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The inner page is saved here, while the holder still shows the row it was bound to. The
        // next populate for that position reads it back.
        Log.d("RPLInnerListDelegate","onViewRecycled");
        ((ViewHolder)holder).onRecycler();
        super.onViewRecycled(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder gets its own pool, so inner item views are not shared between rows.
         */
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        private RecyclerView innerRecyclerView;

        private InnerTablesListAdapter adapter;
        private int boundPosition;

        public ViewHolder(View view) {
            super(view);
            innerRecyclerView = (RecyclerView)view.findViewById(R.id.innerRecyclerView);
            innerRecyclerView.setHasFixedSize(true);
            innerRecyclerView.setRecycledViewPool(viewPool);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

            innerRecyclerView.setLayoutManager(linearLayoutManager);
            // Keeps a single indicator: any decoration already at index 0 is removed before the
            // new one is inserted there.
            if (innerRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = innerRecyclerView.getItemDecorationAt(0);
                if (itemDecoration != null) {
                    innerRecyclerView.removeItemDecoration(itemDecoration);
                }
            }

            int themedColor = UtilsMethods.getThemedColor(context, R.attr.themed_card_background);

            innerRecyclerView.addItemDecoration(new CirclePagerIndicatorDecoration(context.getResources().getColor(R.color.colorTextBlue), 0x66414141, themedColor), 0);

            SnapHelper snapHelper = new PagerSnapHelper();
            // attachToRecyclerView throws IllegalStateException if the RecyclerView already has an
            // OnFlingListener, so that listener is cleared first. The null attach detaches the
            // helper from any earlier view. PagerSnapHelper then settles each fling on one inner
            // table.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);




            // Built once per holder with no items; populate supplies them on each bind. Inner taps
            // are forwarded with the position fixed at 0 and the tag unchanged.
            adapter = new InnerTablesListAdapter(context, null, new OnClickItem() {
                @Override
                public void onItemClick(BaseObject item, int position, int tag) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, tag);
                    }
                }
            });

        }

        public void populate(final TourTables item, final int position) {
            // Kept so onRecycler can key the saved page by the position this row was bound at.
            boundPosition = position;

            // A tap anywhere on the row reports the TourTables item with position 0 and tag 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG,"onClick");
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });

            // Copies the tables so the inner adapter holds its own list. getTables() must not
            // return null, or the ArrayList constructor throws NullPointerException.
            ArrayList<BaseObject> matches = new ArrayList<>(item.getTables());
            adapter.setItems(matches);

            innerRecyclerView.setAdapter(null);
            // Detaching and reattaching makes the inner list drop the previous row's views and lay
            // out again from the newly set items.
            innerRecyclerView.setAdapter(adapter);

            // Restore the saved scroll position of the inner list for this row
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    // This runs after the current pass, so the adapter is already attached. A
                    // position never recycled defaults to 0, the first table. For example, if row
                    // 3 was recycled showing inner item 2, positionList holds 3 to 2, and this
                    // scrolls row 3 back to item 2 with no offset.
                    int firstVisiblePosition = positionList.get(position, 0);
                    Log.d("RPLInnerListDelegate","restore  position = " + position);
                    Log.d("RPLInnerListDelegate", "restore firstVisiblePosition = " + firstVisiblePosition);
                    // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing was
                    // visible at recycle time. Such a saved value is skipped, leaving the list
                    // where setAdapter put it.
                    if (firstVisiblePosition >= 0) {
                        int scrollOffset = 0;
                        ((LinearLayoutManager) innerRecyclerView.getLayoutManager()).scrollToPositionWithOffset(firstVisiblePosition, scrollOffset);
                    }
                }
            });

        }


        public void onRecycler() {
            int position = boundPosition;
            // Read while the holder is being recycled, before it is bound to another row, so it
            // reflects what this row last showed.
            int firstVisiblePosition = ((LinearLayoutManager) innerRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            positionList.put(position, firstVisiblePosition);
            Log.d("RPLInnerListDelegate","position = " + position);
            Log.d("RPLInnerListDelegate","firstVisiblePosition = " + firstVisiblePosition);
        }

    }



}
