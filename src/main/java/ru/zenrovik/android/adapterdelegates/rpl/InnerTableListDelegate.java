/*
 * Shows a horizontally scrolling inner list inside one row of an outer list, for items of three
 * inner-list types, and keeps each row's horizontal scroll position across recycling. When a
 * holder is recycled, onRecycler stores the first visible inner index in positionList under the
 * outer row position. The next populate for that outer position posts a scroll back to the stored
 * index. Each holder builds its own InnerListAdapter, layout manager, view pool and start-gravity
 * snapping once, and populate only feeds in the row's list. Taps on inner cards reach the shared
 * listener with position 0.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.MainInnerList;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import ru.zenrovik.android.widgets.decorations.ListSpacingDecoration;

/**
 * Список данных для ItemList
 */

public class InnerTableListDelegate extends AdapterDelegate<List<BaseObject>> {


    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private int scrollPos = 0;
    private Context context;
    /**
     * Maps an outer row position to the first visible inner index saved at recycle time. The keys
     * are adapter positions, so a saved index matches its row only while the outer list keeps its
     * order.
     */
    private SparseIntArray positionList = new SparseIntArray();

    public InnerTableListDelegate(Context context, final OnClickItem itemsClick) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClick = itemsClick;
        this.context = context;

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // All three types are cast to MainInnerList when bound, so every item of these types must
        // be that class.
        return items.get(position).getObjectType() == ObjectTypes.INNER_LIST ||
                items.get(position).getObjectType() == ObjectTypes.INNER_LIST_1 ||
                items.get(position).getObjectType() == ObjectTypes.INNER_LIST_2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_recycler_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    final int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate((MainInnerList) items.get(position), position, scrollPos);
    }

    /**
     * Saves the scroll index before the holder goes back to the pool, while its layout manager
     * still shows the row it was last bound to.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder){
        Log.d("RPLInnerListDelegate", "onViewRecycled");
        ((ViewHolder) holder).onRecycler();
        super.onViewRecycled(holder);
    }

    /**
     * Replaces the whole map. Indexes saved into the previous map are not read after this call,
     * and later recycles write into the map passed in.
     */
    public void setPositionList(SparseIntArray positionList) {
        this.positionList = positionList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView innerRecyclerView;
        /**
         * Each holder gets its own pool, so inner card views are reused only within this row's
         * inner list and not across rows.
         */
        private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        private OnClickItem adapterClickListener = new OnClickItem() {
            @Override
            public void onItemClick(BaseObject object, int position, int viewId) {
                if (itemsClick != null) {
                    itemsClick.onItemClick(object, position, viewId);
                }
            }
        };
        private LinearLayoutManager layoutManager;
        private InnerListAdapter adapter;
        private int currentPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            // One horizontal layout manager per holder, reused for every bind. The restore in
            // populate scrolls this instance rather than a new one.
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
            // Created with no items. populate sets a list before attaching the adapter, because
            // getItemCount cannot read a null list. Inner taps are reported with position 0
            // instead of the card's index.
            adapter = new InnerListAdapter(context, null, new OnClickItem() {
                @Override
                public void onItemClick(BaseObject object, int position, int viewId) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(object, 0, viewId);
                    }
                }
            });

            innerRecyclerView.setRecycledViewPool(viewPool);
            // A freshly inflated view has no decorations, so the spacing is added once per holder.
            if (innerRecyclerView.getItemDecorationCount() <= 0) {
                innerRecyclerView.addItemDecoration(new ListSpacingDecoration(context.getResources().getDimensionPixelOffset(R.dimen.divider_height), false));
            }

            SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            // SnapHelper throws when the RecyclerView already has a fling listener, so clearing it
            // first lets the attach below go through.
            innerRecyclerView.setOnFlingListener(null);
            // Keeps up to 20 off-screen inner views cached, so scrolling back rebinds fewer cards.
            innerRecyclerView.setItemViewCacheSize(20);
            // Attaching to null first detaches the helper from any view before it is bound to this
            // one.
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);

            // The listener reads only the touch event, never the bound row, so one added here
            // serves every bind.
            innerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    // Only the finger-lift ending a gesture is examined. Down and move events pass
                    // through, so scrolling and flinging still work.
                    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    // taps on empty space between items are consumed
                    if (childView == null) {
                        // Returning true routes the event to onTouchEvent below, which ignores it.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {

                }
            });

            Log.d("RPLInnerListDelegate", "create");
        }

        /**
         * Binds one outer row: loads the row's list into the holder's adapter, reattaches the
         * adapter, then schedules the scroll restore.
         */
        public void populate(final MainInnerList item, final int position, int scrollPosition) {
            Log.d("RPLInnerListDelegate", "populate");
            // Kept so that onRecycler later saves the scroll index under the same outer position.
            currentPosition = position;
            innerRecyclerView.setVisibility(View.VISIBLE);
            innerRecyclerView.setHasFixedSize(true);
            adapter.setItems(item.getList());
            // Detaching before attaching again makes the inner list drop its current child views
            // and lay out the new list from the start.
            innerRecyclerView.setAdapter(null);
            innerRecyclerView.setAdapter(adapter);
            // RecyclerView ignores a layout manager it already has, so only the first bind of a
            // holder actually attaches it.
            innerRecyclerView.setLayoutManager(layoutManager);

            // Setting a listener makes the row view clickable, so taps on the row outside the
            // cards are taken here and do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Posting runs the restore on a later turn of the thread's looper, after this bind has
            // returned and the adapter and layout manager are attached.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // A row that was never recycled has no entry and defaults to index 0, so it
                    // opens at its first card. For example, if row 3 was recycled with card 5
                    // first visible, 5 was stored, and rebinding row 3 scrolls card 5 flush to the
                    // start edge.
                    int firstVisiblePosition = positionList.get(position, 0);
                    Log.d("RPLInnerListDelegate", "restore  position = " + position);
                    Log.d("RPLInnerListDelegate", "restore firstVisiblePosition = " + firstVisiblePosition);

                    // findFirstVisibleItemPosition returns -1 when nothing was visible, and a
                    // stored -1 skips the scroll.
                    if (firstVisiblePosition >= 0) {
                        layoutManager.scrollToPositionWithOffset(firstVisiblePosition, 0);
                    }
                }
            });

        }

        /**
         * Stores the first visible inner index under the outer position this holder was last bound
         * to, overwriting any older value for that position.
         */
        public void onRecycler() {
            int position = currentPosition;
            //здесь сохраним текущкю позицию
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            positionList.put(position, firstVisiblePosition);
            Log.d("RPLInnerListDelegate", "position = " + position);
            Log.d("RPLInnerListDelegate", "firstVisiblePosition = " + firstVisiblePosition);

        }
    }
}
