/*
 * A RecyclerView adapter that hands each BaseObject row to one of four delegates: coin offers,
 * loader, banner and error. The list passed in is stored by reference, so the caller edits it and
 * then calls the notify methods. Every override only forwards the items and position to the
 * delegates manager.
 */
package ru.zenrovik.android.ui.purchase_ppv.adapter;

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
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferCoinActionDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PurchasePPVAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public PurchasePPVAdapter(Context context, List<BaseObject> items, OnClickItem clickItem) {
        this.items = items;
        // Delegates get view types in the order they are added, and a row goes to the first
        // delegate that accepts it. Reordering these calls changes the view type numbers and which
        // delegate wins a shared row type.
        delegatesManager = new AdapterDelegatesManager<>();
        //way spent coins
        delegatesManager.addDelegate(new ProductOfferCoinActionDelegate(context, clickItem));
        //loader adapter
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        //banner adapter
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickItem ));

        // The error delegate gets only the click listener, so its retry taps reach the same
        // OnClickItem as the other rows.
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));

    }
    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Payloads are forwarded so that delegates can do partial rebinds; an empty payload list
        // means a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }
    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes as soon as the caller edits that list,
        // before any notify call.
        return items.size();
    }
}
