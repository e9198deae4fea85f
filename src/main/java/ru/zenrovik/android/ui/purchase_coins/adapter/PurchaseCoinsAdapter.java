/*
 * RecyclerView adapter for the purchase-coins list that hands each item of a shared BaseObject
 * list to one of five adapter delegates. The delegates choose the view type, create the holder and
 * bind it. The constructor registers them, and the overridden adapter methods only forward to the
 * manager with the current items.
 */
package ru.zenrovik.android.ui.purchase_coins.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferCoinActionDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PurchaseCoinsAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public PurchaseCoinsAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        super();
        // Keeps the caller's list rather than a copy, so the caller's changes appear here once the
        // adapter is notified.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // getItemViewType asks the delegates in the order they were added and uses the first that
        // accepts the item, so the order matters when two delegates accept the same item.
        delegatesManager.addDelegate(new ProductOfferCoinActionDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        // EmptyDelegate gets null where the other delegates get a click listener.
        delegatesManager.addDelegate(new EmptyDelegate(null));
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
        // The payload overload lets a delegate rebind only part of a row when notifyItemChanged is
        // called with a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from items, so items must be non-null from construction on.
        return items.size();
    }

}
