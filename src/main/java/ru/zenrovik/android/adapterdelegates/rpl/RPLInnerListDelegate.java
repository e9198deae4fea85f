/*
 * Shows one horizontal nested RecyclerView per row for items of type INNER_LIST, INNER_LIST_1 or
 * INNER_LIST_2, each cast to MainInnerList. Each ViewHolder builds its own InnerListAdapter,
 * horizontal LinearLayoutManager, spacing decoration and start-gravity snapping once, so a bind
 * only hands the row's list to the adapter. When an outer row is recycled, onRecycler saves the
 * layout manager's state in scrollStates under the outer position the holder was last bound to.
 * The next populate for that position restores the state in a posted Runnable and then clears it;
 * with nothing saved, it scrolls the nested list to its start. Clicks on nested items go to the
 * shared OnClickItem with event 0.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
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

import java.util.HashMap;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.MainInnerList;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import ru.zenrovik.android.widgets.decorations.ListSpacingDecoration;

public class RPLInnerListDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "RPLInnerListDelegate";
    private Context context;
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    private int scrollPos = 0;

    /**
     * Maps an outer position to a value that populate reads with a default of 0; setPositionList
     * swaps in a caller-supplied map.
     */
    private SparseIntArray positionList = new SparseIntArray();

    /**
     * Shared by every holder of this delegate and keyed by outer adapter position, so a saved
     * scroll state belongs to a position, not to a particular list object.
     */
    private HashMap<Integer, Parcelable> scrollStates = new HashMap<>();

    public RPLInnerListDelegate(Context context, OnClickItem itemsClick) {
        this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Three object types share this delegate and the same layout; each must be backed by a
        // MainInnerList, or the cast in onBindViewHolder fails.
        return items.get(position).getObjectType() == ObjectTypes.INNER_LIST
                || items.get(position).getObjectType() == ObjectTypes.INNER_LIST_1
                || items.get(position).getObjectType() == ObjectTypes.INNER_LIST_2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_recycler_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // scrollPos is passed on as the scroll position; the nested scroll itself is handled
        // through scrollStates.
        vh.populate((MainInnerList) items.get(position), position, scrollPos);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Log.d(TAG, "onViewRecycled");
        ViewHolder vh = (ViewHolder) holder;
        // The nested state is saved before the super call, while the holder still has the position
        // it was bound to.
        vh.onRecycler(vh);
        super.onViewRecycled(holder);
    }

    public void setPositionList(SparseIntArray positionList) {
        this.positionList = positionList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private int boundPosition;

        public RecyclerView innerRecyclerView;
        private InnerListAdapter adapter;
        private LinearLayoutManager layoutManager;

        /**
         * Each holder gets its own pool, so item views are not shared between the nested lists of
         * different outer rows.
         */
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        private OnClickItem adapterClickListener = new OnClickItem() {
            @Override
            public void onItemClick(BaseObject item, int event, int nestedPosition) {
                if (itemsClick != null) {
                    itemsClick.onItemClick(item, event, nestedPosition);
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);

            Log.d(TAG, "ViewHolder create");

            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
            // The adapter starts with no items, and populate supplies them; its click callback
            // passes the item and nested position on but always reports event 0.
            adapter = new InnerListAdapter(context, null, new OnClickItem() {
                @Override
                public void onItemClick(BaseObject item, int event, int position) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, position);
                }
            });
            innerRecyclerView.setRecycledViewPool(viewPool);
            // Prevents a second spacing decoration from being added if the RecyclerView already
            // has one.
            if (innerRecyclerView.getItemDecorationCount() <= 0)
                innerRecyclerView.addItemDecoration(new ListSpacingDecoration(context.getResources().getDimensionPixelOffset(R.dimen.divider_height), false));
            SnapHelper startSnapHelper = new GravitySnapHelper(Gravity.START);
            // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
            // set, so any existing one is cleared first.
            innerRecyclerView.setOnFlingListener(null);
            // Keeps up to 20 off-screen nested children cached before they go to the pool, which
            // cuts rebinds when scrolling back a short way.
            innerRecyclerView.setItemViewCacheSize(20);
            startSnapHelper.attachToRecyclerView(null);
            startSnapHelper.attachToRecyclerView(innerRecyclerView);
            innerRecyclerView.setAdapter(null);
            innerRecyclerView.setAdapter(adapter);
            innerRecyclerView.setLayoutManager(layoutManager);
            innerRecyclerView.setHasFixedSize(true);
            // On ACTION_UP over empty space, with no child under the touch, this returns true and
            // takes over the gesture; onTouchEvent is empty, so that lift is swallowed instead of
            // going to the nested list.
            innerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_UP:
                            View childView = rv.findChildViewUnder(e.getX(), e.getY());
                            if (childView == null) {
                                return true;
                            }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }

        public void populate(MainInnerList item, final int position, int scrollPosition) {
            Log.d(TAG, "populate");

            // Saved so that onRecycler can store the scroll state under the position this holder
            // currently shows.
            boundPosition = position;

            innerRecyclerView.setVisibility(View.VISIBLE);

            // The nested adapter is reused, and only its data is replaced on each bind.
            adapter.setItems(item.getList());

            // Setting a listener makes the row clickable, so taps on the row itself are consumed
            // with no action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The saved state is read now, while boundPosition still refers to this bind, and
            // captured for the posted Runnable.
            final Parcelable state = scrollStates.get(boundPosition);
            if (state == null) {
                // A layout manager reused from another outer position may keep that position's
                // offset, so a position with no saved state starts at index 0.
                layoutManager.scrollToPosition(0);
            }

            // The Handler uses the current thread's Looper, so the restore runs on a later turn of
            // the message loop, after this bind has returned.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "nested recycler view scroll = " + positionList.get(position, 0));

                    if (state != null) {
                        if (layoutManager != null) {
                            layoutManager.onRestoreInstanceState(state);
                            // The entry is set to null rather than removed; get returns null
                            // either way, so the next bind scrolls to the start unless onRecycler
                            // has saved a state again.
                            scrollStates.put(boundPosition, null);
                        }
                    }
                }
            });
        }

        public void onRecycler(ViewHolder holder) {
            Log.d(TAG, "onRecycler");
            // Captures the nested list's current scroll offset just before the holder is reused
            // for another outer position.
            Parcelable state = layoutManager.onSaveInstanceState();
            scrollStates.put(boundPosition, state);
        }
    }
}
