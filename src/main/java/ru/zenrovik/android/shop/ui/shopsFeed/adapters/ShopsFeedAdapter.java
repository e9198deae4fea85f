/*
 * Builds a RecyclerView adapter for the shop feed that hands every per-row decision to an
 * AdapterDelegatesManager. The constructor keeps the caller's list and registers five delegates.
 * getItemViewType asks the manager which delegate claims a position, and onCreateViewHolder lets
 * that delegate inflate its holder. Both bind overloads pass the same list back to that delegate.
 */
package ru.zenrovik.android.shop.ui.shopsFeed.adapters;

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
import ru.zenrovik.android.adapterdelegates.shop.ShopFeedEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopFeedItemAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ShopsFeedAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * The list is stored by reference, not copied, so the caller and the adapter share one list.
     */
    public ShopsFeedAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // Delegates added without an explicit type get view types 0 to 4 in the order added. Where
        // several claim a position, the manager picks the first registered match, so changing this
        // order changes both the type numbers and which delegate wins.
        delegatesManager.addDelegate(new ShopFeedItemAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new ShopFeedEmptyAdapterDelegate());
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
     * Called for partial rebinds such as notifyItemChanged(position, payload); the payload list
     * goes unchanged to the delegate that owns the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is just the list size, so loader, banner, error and empty rows must be entries
        // in the list; nothing here adds extra rows.
        return items.size();
    }

}
