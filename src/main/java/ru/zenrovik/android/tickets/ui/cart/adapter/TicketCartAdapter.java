/*
 * Adapts a list of BaseObject items to a RecyclerView by handing each adapter callback to an
 * AdapterDelegatesManager that holds four delegates. For each position the manager picks the
 * delegate that accepts that item. The same items list is passed on every call, so the view type,
 * the holder creation and the binding all refer to the same data.
 */
package ru.zenrovik.android.tickets.ui.cart.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketInfoDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketsOrderListEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class TicketCartAdapter extends BaseAdapter {

    /**
     * Fixed after the constructor, so the view-type numbers stay stable for the adapter's
     * lifetime.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TicketCartAdapter(Context context, List<BaseObject> items, OnClickItem callBack) {
        super();
        // The list is stored by reference, so later changes to it show up in getItemCount and in
        // binding.
        this.items = items;
        // The manager asks the delegates in the order they are added, so the first one that
        // accepts an item decides its view type; every item type in the list needs one of these
        // four delegates.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new TicketInfoDelegate(context, callBack));
        delegatesManager.addDelegate(new TicketsOrderListEmptyAdapterDelegate(context, callBack));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, callBack));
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
        // Payloads pass through unchanged, which lets a delegate do a partial rebind instead of a
        // full one.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so items must not be null.
        return items.size();
    }

}
