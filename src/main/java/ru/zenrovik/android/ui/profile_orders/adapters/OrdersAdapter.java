/*
 * Renders a mixed list of BaseObject items in a RecyclerView by handing every adapter callback to
 * an AdapterDelegatesManager, which picks one delegate per item. The constructor registers
 * delegates for shop orders, an empty-orders placeholder, a loader, banners, errors and auth
 * errors. The items list is held by reference, so callers change it and then notify the adapter.
 */
package ru.zenrovik.android.ui.profile_orders.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.profile.MyOrdersEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopOrderV1AdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class OrdersAdapter extends BaseAdapter{

    /**
     * Registration order sets the view type number each delegate gets, and decides which delegate
     * wins if two accept the same item.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public OrdersAdapter(Context context, List<BaseObject> items, OnClickItem onClickItemListener) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new ShopOrderV1AdapterDelegate(context, onClickItemListener));
        delegatesManager.addDelegate(new MyOrdersEmptyAdapterDelegate(context, onClickItemListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItemListener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItemListener));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(onClickItemListener));
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks the delegates, in the order they were added, whether they handle
        // items.get(position); the first that does supplies the type.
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
        // Passing payloads lets a delegate update only the changed parts of a row that is already
        // bound.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so a size change made elsewhere shows up at the
        // next notify.
        return items.size();
    }

}
