/*
 * Turns a shared list of BaseObject entries into RecyclerView rows by handing every adapter call
 * to an AdapterDelegatesManager. The constructor registers one delegate per kind of entry: product
 * cells, rotators, banners, loader, error and empty-feed rows. For each position the manager picks
 * the delegate whose type check accepts the entry. That delegate's view type then routes
 * view-holder creation and binding back to the same delegate.
 */
package ru.zenrovik.android.shop.ui.products.adapters;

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
import ru.zenrovik.android.adapterdelegates.shop.ShopBannersAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopFeedEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopProductItemExAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopProductsAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopRotatorAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProductsAdapter extends BaseAdapter {


    /**
     * Built once in the constructor. Its registration order fixes the view type numbers, and when
     * more than one delegate could accept an entry, the earliest registered one wins.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;


    public ProductsAdapter(Context context,  List<BaseObject> items, final OnClickItem listener) {
        // The list is held by reference, not copied, so the owner edits it in place and then calls
        // a notify method for the rows to change.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new ShopProductsAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ShopProductItemExAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ShopRotatorAdapterDelegate(context));
        delegatesManager.addDelegate(new ShopBannersAdapterDelegate(context));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }


    @Override
    public int getItemCount() {
        // Every entry counted here must be accepted by one of the registered delegates.
        return items.size();
    }


}
