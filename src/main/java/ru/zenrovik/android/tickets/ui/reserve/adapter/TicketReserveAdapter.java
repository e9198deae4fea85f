/*
 * Binds a list of BaseObject items to a RecyclerView by forwarding every adapter callback to an
 * AdapterDelegatesManager holding four delegates: reserved tickets, an empty-list placeholder, a
 * loader row and a banner. The manager reads the inherited items list, which the constructor sets
 * to the caller's list, to pick for each position the delegate that creates and binds its row.
 */
package ru.zenrovik.android.tickets.ui.reserve.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketReservedDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketsOrderListEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class TicketReserveAdapter extends BaseAdapter {

    /**
     * Per-position dispatch lives here; each delegate gets its own view type number from the order
     * in which it is added.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TicketReserveAdapter(Context context,  List<BaseObject> data, OnClickItem onClick) {
        super();
        items = data;
        delegatesManager = new AdapterDelegatesManager<>();
        // Delegates are asked in registration order whether they handle an item, so the first
        // match wins and reordering these lines can change an item's row type.
        delegatesManager.addDelegate(new TicketReservedDelegate(context, onClick));
        delegatesManager.addDelegate(new TicketsOrderListEmptyAdapterDelegate(context, onClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClick));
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
        return items.size();
    }
}
