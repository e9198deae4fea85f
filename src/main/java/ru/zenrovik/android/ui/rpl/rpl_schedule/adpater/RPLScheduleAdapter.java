/*
 * Fills a RecyclerView with a mixed list of BaseObject rows by passing every adapter callback to
 * an AdapterDelegatesManager. The constructor keeps the caller's list and registers one delegate
 * per row kind, most of them given the same click listener. Each later callback passes the current
 * list and position to the manager, which picks the delegate for that row.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule.adpater;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLInnerListDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLMainMoreDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLScheduleDate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLScheduleGameAfterDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLScheduleGameBeforeDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.RPLScheduleGameDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.rpl.TourItemDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLScheduleAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public RPLScheduleAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        // The caller's list is kept by reference, not copied, so items the caller adds or removes
        // are seen by getItemCount and binding on the next pass.
        this.items = items;
        this.itemsClick = itemsClick;

        // The manager gives each delegate a view type in registration order. For each position it
        // uses the first delegate that accepts the item, so reordering these lines can change
        // which delegate handles an item that several accept.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RPLMainHeaderDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLMainMoreDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLScheduleGameDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLScheduleGameAfterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLScheduleGameBeforeDelegate(context, itemsClick));
        // Both tour delegates also receive this adapter itself, besides the context and listener.
        delegatesManager.addDelegate(new TourHeaderDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new TourItemDelegate(context, itemsClick, this));
        delegatesManager.addDelegate(new RPLInnerListDelegate(context, itemsClick));
        delegatesManager.addDelegate(new RPLScheduleDate(context, itemsClick));
        // The loader delegate gets only the context, and the error and empty delegates get only
        // the click listener.
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new EmptyDelegate(itemsClick));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // Asks the delegates in turn whether they handle the item at position, and the type
        // returned here is what onCreateViewHolder later receives.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type maps back to the delegate that produced it in getItemViewType, and that
        // delegate builds the holder.
        return delegatesManager.onCreateViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        delegatesManager.onBindViewHolder(items, position, viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // Passes payloads through so a delegate can do a partial update instead of a full rebind
        // when a change was posted with a payload.
        delegatesManager.onBindViewHolder(items, position, viewHolder, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a null list given to the constructor fails here.
        return items.size();
    }
    
    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

}
