/*
 * A RecyclerView adapter for the cart list that hands each per-row decision to an
 * AdapterDelegatesManager. For every position, the manager picks the view type, creates the holder
 * for that type and binds it. The adapter itself only keeps the shared item list. The constructor
 * registers delegates for cart rows, a loader, a banner, an error row and an empty-cart row.
 */
package ru.zenrovik.android.shop.ui.cart.adapters;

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
import ru.zenrovik.android.adapterdelegates.shop.ShopCartEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.shop.ShopCartItemAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class CartAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public CartAdapter(Context context, List<BaseObject> items, OnClickItem clickListener) {

        // The field comes from BaseAdapter and keeps the caller's list by reference, so the caller
        // must mutate that same list and then notify the adapter.
        this.items = items;

        //delegates
        delegatesManager = new AdapterDelegatesManager<>();
        // The manager gives each delegate its own view type in order of addition and asks the
        // delegates whether they handle an item, so adding, removing or reordering lines here
        // changes the view-type numbers.
        delegatesManager.addDelegate(new ShopCartItemAdapterDelegate(context, clickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, clickListener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickListener));
        delegatesManager.addDelegate(new ShopCartEmptyAdapterDelegate(context, clickListener));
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

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items,position, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items,position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so that list must never be null.
        return items.size();

    }

}
