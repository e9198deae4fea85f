/*
 * Shows the purchase list by passing every RecyclerView callback, along with the shared items
 * list, to an AdapterDelegatesManager. For each position the manager asks the delegates in
 * registration order which one accepts the item, and that delegate creates and binds the row.
 */
package ru.zenrovik.android.ui.purchase.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.iaPurchases.PurchaseCoins;
import ru.zenrovik.android.adapterdelegates.iaPurchases.PurchaseDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * The purchases hub list: coin and other purchase cards, the loader row and the error row.
 */
public class PurchaseAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public PurchaseAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        super();
        // The caller's list is kept, not copied, so the fragment's in-place edits show up after it
        // calls notify.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // Registration order numbers the view types from 0 and decides which delegate wins if two
        // accept the same item. Both purchase delegates share the fragment's click listener.
        delegatesManager.addDelegate(new PurchaseCoins(context, onClickItem));
        delegatesManager.addDelegate(new PurchaseDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // If no delegate accepts the item at this position, the manager throws instead of
        // returning a type.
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
        // Payload binding lets delegates apply partial updates without a full rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Equal to the list size, so a list holding only a Loader gives exactly one row.
        return items.size();
    }
}
