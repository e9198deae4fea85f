/*
 * RecyclerView adapter that hands view-type lookup, holder creation and binding to an
 * AdapterDelegatesManager over the caller's item list. For each position, the manager asks its
 * delegates in the order they were added, and the first that accepts the item supplies the view
 * type and binds it. An item no delegate accepts makes the manager throw.
 */
package ru.zenrovik.android.shop.ui.product.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.OnClickProductItem;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopFeedEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopOrderOptionAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopProductDescriptionAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopProductHeaderAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Rows of a shop product: header, order options, description, plus loader, error and empty rows.
 */
public class ProductAdapter extends BaseAdapter {
    /**
     * Holds the six delegates that this adapter uses for all of its rows.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * Keeps the caller's list object itself, so rows added to or removed from that list show here
     * once the adapter is notified.
     */
    public ProductAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem, OnClickProductItem onClickProductItem) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // onClickItem goes to the header and error delegates, and onClickProductItem goes only to
        // the order options.
        delegatesManager.addDelegate(new ShopProductHeaderAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ShopOrderOptionAdapterDelegate(context, onClickProductItem));
        delegatesManager.addDelegate(new ShopProductDescriptionAdapterDelegate(context));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new ShopFeedEmptyAdapterDelegate());
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from whichever delegate claims the item at this position, so the row
        // order in items decides the layouts.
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload overload lets a delegate update part of a row instead of rebinding it fully.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts every row in the list, including the loader, error and empty rows.
        return items.size();
    }
}
