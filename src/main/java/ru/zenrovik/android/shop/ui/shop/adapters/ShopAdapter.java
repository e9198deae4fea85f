/*
 * Shows a mixed list of BaseObject items in a RecyclerView, where seven registered delegates each
 * draw one kind of item. For every position, the AdapterDelegatesManager picks the delegate,
 * creates its holder and binds it; the adapter only stores the list and reports its size.
 */
package ru.zenrovik.android.shop.ui.shop.adapters;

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
import ru.zenrovik.android.adapterdelegates.shop.ShopProductsAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopRotatorAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ShopAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public ShopAdapter(Context context, List<BaseObject> datas, OnClickItem listener) {
        // Shares the caller's list by reference, so changes made there show up here once the
        // adapter is notified.
        this.items = datas;
        delegatesManager = new AdapterDelegatesManager<>();
        // Order matters: view types follow registration order, and the first delegate that accepts
        // an item draws it, so a broader delegate placed earlier would hide a later one.
        delegatesManager.addDelegate(new ShopProductsAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ShopRotatorAdapterDelegate(context));
        delegatesManager.addDelegate(new ShopBannersAdapterDelegate(context));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        // No fallback delegate is set, so an item that none of the seven accepts makes
        // getItemViewType throw.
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
     * Passes payloads through so delegates can do partial rebinds when a change notification
     * carries them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
