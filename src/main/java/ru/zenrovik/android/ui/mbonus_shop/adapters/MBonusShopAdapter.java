/*
 * RecyclerView adapter for the shop list that hands each item to one of six adapter delegates,
 * chosen per item by the delegate manager. View type lookup, view holder creation and both binding
 * paths all go to the manager together with the items list, so the adapter itself only reports the
 * item count.
 */
package ru.zenrovik.android.ui.mbonus_shop.adapters;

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
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusShopHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.mbonus.MBonusShopInfoDelegate;
import ru.zenrovik.android.adapterdelegates.prizes.PrizesEmptyDelegate;
import ru.zenrovik.android.models.BaseObject;

public class MBonusShopAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public MBonusShopAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // Keeps the caller's list object itself, so rows the caller adds or removes show up once
        // the caller notifies the adapter; the list must not be null, because getItemCount calls
        // size on it.
        this.items = items;

        // Delegates added without an explicit view type get view type numbers in the order of the
        // addDelegate calls below, and the manager throws for an item that no delegate accepts.
        delegatesManager = new AdapterDelegatesManager<>();

        delegatesManager.addDelegate(new MBonusShopInfoDelegate(context, onClickItem));
        delegatesManager.addDelegate(new MBonusShopHeaderDelegate(context, onClickItem));
        delegatesManager.addDelegate(new PrizesEmptyDelegate(onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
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
     * Forwards notifyItemChanged payloads, so a delegate can apply a partial update instead of a
     * full rebind.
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
