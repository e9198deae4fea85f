/*
 * Feeds a RecyclerView from a list of BaseObject items by handing every adapter callback to an
 * AdapterDelegatesManager that holds five delegates: shop items, a loader, banners, an error row
 * and an empty row. For each position, the manager decides which delegate owns the item, then
 * creates and binds its view holder through that delegate. The adapter itself only supplies the
 * list and its size.
 */
package ru.zenrovik.android.shop.ui.shopList.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopItemAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ShopListAdapter extends BaseAdapter {

    // Колекция делегатов
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate, in the order they were added below, whether it handles
        // the item at this position, and the first match gives the view type.
        return delegatesManager.getItemViewType(items, position);
    }

    public ShopListAdapter(Context context, List<BaseObject> items, OnClickItem listener) {
        // The caller's list is kept by reference and not copied, so later changes to it show up
        // here only after the caller notifies the adapter.
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new ShopItemAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        delegatesManager.addDelegate(new EmptyDelegate(listener));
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
        // The payload overload lets partial rebinds reach the delegate instead of falling back to
        // a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
