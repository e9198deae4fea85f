/*
 * Shows shop-category rows in a RecyclerView by passing every adapter call to an
 * AdapterDelegatesManager. For each item, the manager picks one of the registered delegates: a
 * category cell, a loader, a banner, an error row or an empty-feed placeholder. The adapter itself
 * only holds the list and forwards positions, holders and payloads.
 */
package ru.zenrovik.android.shop.ui.categories.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopFeedEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopCategoryAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class CategoriesAdapter extends BaseAdapter {

    /**
     * Maps each view type number back to the delegate that created it, so create and bind reach
     * the same delegate.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public CategoriesAdapter(Context context, List<BaseObject> items, OnClickItem item) {
        // Keeps the caller's list by reference, so the caller can change it and then notify the
        // adapter. It must not be null, because getItemCount calls size on it.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // The manager asks delegates in the order they were added, and the first one that accepts
        // an item handles it. Reordering these lines can change which row an item becomes.
        delegatesManager.addDelegate(new ShopCategoryAdapterDelegate(context, item));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, item));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(item));
        delegatesManager.addDelegate(new ShopFeedEmptyAdapterDelegate());
    }



    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // This form lets a delegate update only part of a row from the payloads instead of
        // rebinding it fully.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows unless it holds an
        // empty-feed item.
        return items.size();
    }
}
