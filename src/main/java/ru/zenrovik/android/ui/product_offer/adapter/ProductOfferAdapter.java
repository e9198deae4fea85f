/*
 * Feeds a RecyclerView from a list of BaseObject rows, handing every adapter call to an
 * AdapterDelegatesManager that holds one delegate per row kind. For each position the manager asks
 * the delegates, in the order they were added, whether they handle the item, and the first that
 * does supplies the view type and creates and binds the holder. An item no delegate accepts makes
 * the manager throw.
 */
package ru.zenrovik.android.ui.product_offer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferActionDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferFooterDelegate;
import ru.zenrovik.android.adapterdelegates.productOffer.ProductOfferHeaderDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Rows of a product offer: its header, one row per purchase action, the closing footer (type 403), plus loader, error and empty rows.
 */
public class ProductOfferAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public ProductOfferAdapter(Context context, List<BaseObject> items, OnClickItem clickItem) {
        // The caller's list is kept by reference, not copied, so its owner changes it and then
        // notifies this adapter.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // View types are numbered in the order delegates are added here, so reordering these lines
        // changes which number each row kind gets.
        delegatesManager.addDelegate(new ProductOfferHeaderDelegate(context, clickItem));
        delegatesManager.addDelegate(new ProductOfferActionDelegate(context, clickItem));
        delegatesManager.addDelegate(new ProductOfferFooterDelegate(context, clickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));
        delegatesManager.addDelegate(new EmptyDelegate(clickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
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
        // This overload passes payloads through so a delegate can apply a partial update instead
        // of a full rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it follows the owner's changes.
        return items.size();
    }
}
