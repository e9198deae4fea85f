/*
 * Renders a mixed list of BaseObject items in a RecyclerView by handing every adapter call to an
 * AdapterDelegatesManager. The constructor stores the caller's list and registers five delegates.
 * After that, each item's view type, holder creation and binding are decided by whichever delegate
 * accepts that item. The list is used by reference, so the caller changes it in place and then
 * notifies the adapter.
 */
package ru.zenrovik.android.ui.prizes.adapters;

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
import ru.zenrovik.android.adapterdelegates.prizes.PrizeAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.prizes.PrizesEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PrizesAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public PrizesAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        this.items = items;

        // Delegates get view types in registration order, and for each position the first delegate
        // whose isForViewType accepts the item supplies its type; with no fallback delegate set,
        // an item no delegate accepts makes the manager throw.
        delegatesManager = new AdapterDelegatesManager<List<BaseObject>>();
        delegatesManager.addDelegate(new PrizeAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new PrizesEmptyDelegate(onClickItem));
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The payload variant lets delegates do a partial rebind after a change notified with a
        // payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list, so it follows in-place changes once the
        // adapter is notified.
        return items.size();
    }
}
