/*
 * Feeds a RecyclerView from a list of BaseObject items by handing every per-view step to an
 * AdapterDelegatesManager. The constructor registers five delegates. Each RecyclerView callback
 * then passes the list, the position and any payloads to the manager, which picks the delegate for
 * that item and creates or binds its holder. The item count is the list size, so callers change
 * the list and then notify this adapter.
 */
package ru.zenrovik.android.ui.fwc2018.stat.adapters;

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
import ru.zenrovik.android.adapterdelegates.fwc2018.GroupsEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.StatDelegate;
import ru.zenrovik.android.models.BaseObject;

public class FwcStatAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public FwcStatAdapter(Context context, List<BaseObject> items, OnClickItem onClick) {
        // The caller's list is assigned by reference, so changes the caller makes to it appear
        // after the next notify call.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // StatDelegate is the only delegate that receives this adapter as well as the click
        // listener.
        delegatesManager.addDelegate(new StatDelegate(context, onClick,this));
        delegatesManager.addDelegate(new GroupsEmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClick));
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payload binds also go through the manager, so a delegate can do a partial update; the
        // overload above does a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
