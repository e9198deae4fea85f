/*
 * Shows schedule rows in a RecyclerView and hands each position to one of five delegates. The
 * adapter passes view type lookup, holder creation and binding to the delegate manager, always
 * with the shared item list. It reports the list size as its item count.
 */
package ru.zenrovik.android.ui.fwc2018.schedule.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.FwcScheduleDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.GroupsEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class FwcScheduleAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public FwcScheduleAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        super();
        // Keeps the caller's list by reference, so the caller's later changes to it appear after a
        // notify call.
        this.items = items;

        // The manager asks delegates in the order they were added and uses the first that accepts
        // the item. It also numbers view types in that order, so moving one of these lines changes
        // both which delegate wins and the view type values.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new FwcScheduleDelegate(context, onClickItem, this));
        delegatesManager.addDelegate(new GroupsEmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    /**
     * The payload overload lets a delegate do a partial rebind, and the manager passes the payload
     * list through unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    /**
     * Every element of the list is one row, whatever delegate renders it.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
