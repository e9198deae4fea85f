/*
 * Binds a list of BaseObject items to a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager. The constructor registers delegates for event rows, a loader, an empty
 * state, a banner and an error row. The view-type and bind callbacks then pass the item list and a
 * position to the manager, which picks the delegate whose item type matches.
 */
package ru.zenrovik.android.tickets.ui.events.adapter;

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
import ru.zenrovik.android.adapterdelegates.tickets.TicketEventsDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketsEventsListEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Адаптер для списка события.
 */
public class TicketEventsAdapter extends BaseAdapter {

    /**
     * Built in the constructor and used by the view-type, create and bind callbacks. It maps items
     * to view types and view types back to delegates.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TicketEventsAdapter(Context context, List<BaseObject> events, OnClickItem cb) {
        this.items = events;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new TicketEventsDelegate(context, cb));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        // The empty-state delegate gets null where the other delegates get cb, so it is built
        // without a click callback.
        delegatesManager.addDelegate(new TicketsEventsListEmptyAdapterDelegate(context, null));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, cb));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(cb));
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
     * The manager forwards the payloads, so a delegate can update part of a row instead of
     * rebinding all of it.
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
