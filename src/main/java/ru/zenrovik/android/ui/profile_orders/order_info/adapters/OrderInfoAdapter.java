/*
 * Feeds a RecyclerView from a shared list of BaseObject items by handing each adapter call to an
 * AdapterDelegatesManager. The constructor registers five delegates. View type lookup, holder
 * creation and both bind variants pass the same items list to the manager, and the count is that
 * list's size.
 */
package ru.zenrovik.android.ui.profile_orders.order_info.adapters;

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
import ru.zenrovik.android.adapterdelegates.shop.ShopCartEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop_v1.ShopCartItemViewOnlyV1AdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class OrderInfoAdapter extends BaseAdapter {

    /**
     * Asks delegates in registration order and uses the first one that accepts the item at a
     * position, so holder creation and binding must go through this same manager.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public OrderInfoAdapter(Context context, List<BaseObject> items, OnClickItem clickListener) {
        // Only the reference is stored, so the caller's later edits to the list show here once the
        // caller notifies this adapter.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();

        // Order matters: if two delegates accept the same item, the one added earlier wins.
        delegatesManager.addDelegate(new ShopCartItemViewOnlyV1AdapterDelegate(context, clickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickListener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickListener));
        delegatesManager.addDelegate(new ShopCartEmptyAdapterDelegate(context, clickListener));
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
        // Read live from the shared list, so the caller must change the list and notify on the
        // main thread, keeping this count equal to what the delegates see.
        return items.size();
    }

}
