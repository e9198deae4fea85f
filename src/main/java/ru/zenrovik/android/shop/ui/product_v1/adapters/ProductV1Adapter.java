/*
 * Feeds a RecyclerView from one shared list of BaseObject items by handing every adapter call to a
 * delegates manager, which picks the delegate that accepts the item at a given position. The
 * constructor registers six delegates: product header, order option, description, loader, error
 * and empty feed. The list is kept by reference, so the owner changes it in place and then
 * notifies the adapter.
 */
package ru.zenrovik.android.shop.ui.product_v1.adapters;

import android.content.Context;
import android.view.ViewGroup;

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

public class ProductV1Adapter extends BaseAdapter {
    /**
     * View type numbers are assigned by this manager, so creating and binding holders must go
     * through the same instance.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    /**
     * Each callback goes only to the delegates that take it: onClickItem to the header and error
     * delegates, onClickProductItem to the order option delegate.
     */
    public ProductV1Adapter(Context context, List<BaseObject> items, OnClickItem onClickItem, OnClickProductItem onClickProductItem) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager();
        delegatesManager.addDelegate(new ShopProductHeaderAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ShopOrderOptionAdapterDelegate(context, onClickProductItem));
        delegatesManager.addDelegate(new ShopProductDescriptionAdapterDelegate(context));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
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

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects in-place edits once the owner
        // notifies.
        return items.size();
    }
}
