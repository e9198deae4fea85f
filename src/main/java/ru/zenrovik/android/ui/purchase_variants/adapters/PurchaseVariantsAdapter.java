/*
 * Feeds a RecyclerView from a list of BaseObject items, passing every RecyclerView callback to an
 * AdapterDelegatesManager. The manager picks a delegate for each position from its item, and that
 * delegate creates and binds the row. The adapter keeps no state of its own beyond the list and
 * the manager.
 */
package ru.zenrovik.android.ui.purchase_variants.adapters;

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
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferHeaderDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferVActionDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferVFooterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class PurchaseVariantsAdapter extends BaseAdapter {

    /**
     * The list is stored by reference, so changes to it show up only after the caller notifies the
     * adapter. It must be non-null because getItemCount calls size() on it.
     */
    public PurchaseVariantsAdapter(Context context, List<BaseObject> items, OnClickItem listener) {
        this.items = items;
        // Delegates are registered in the order below, and the manager assigns view type numbers
        // in that order, so reordering them changes the view type numbers.
        delegatesManager = new AdapterDelegatesManager<>();
        // The header delegate is the only one given a null listener.
        delegatesManager.addDelegate(new ProductOfferHeaderDelegate(context, null));
        delegatesManager.addDelegate(new ProductOfferVActionDelegate(context, listener));
        delegatesManager.addDelegate(new ProductOfferVFooterDelegate(context, listener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        delegatesManager.addDelegate(new EmptyDelegate(listener));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
    }

    /**
     * Declared after the constructor, but it has no initializer, so the value assigned in the
     * constructor is kept.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    @Override
    public int getItemViewType(int position) {
        // The manager asks each registered delegate in turn whether it handles the item at this
        // position and returns that delegate's view type.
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
        // Payloads allow a partial rebind; the manager passes them to the delegate that owns this
        // view type.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count comes directly from the shared list, so it must match the list the last
        // notify call described.
        return items.size();
    }
}
