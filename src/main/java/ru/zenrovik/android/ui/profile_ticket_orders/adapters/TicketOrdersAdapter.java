/*
 * Feeds a RecyclerView from one list of BaseObject items by handing every adapter call to an
 * AdapterDelegatesManager. That manager picks the delegate that accepts the item at a given
 * position. View type, holder creation and binding all come from that delegate, so supporting a
 * new item kind means registering another delegate in the constructor.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketOrderDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketsListEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class TicketOrdersAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TicketOrdersAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // Keeps the caller's list reference, not a copy, so changes the caller makes later show up
        // once the adapter is notified.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // Registration order sets each delegate's view type number and the order in which the
        // manager tests them; the first delegate that accepts an item wins. TicketOrderDelegate
        // also receives this adapter itself.
        delegatesManager.addDelegate(new TicketOrderDelegate(context, onClickItem, this));
        delegatesManager.addDelegate(new TicketsListEmptyAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new AuthErrorAdapterDelegate(onClickItem));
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
     * The payload variant lets a delegate update only part of a holder when a change was posted
     * with a payload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Lets a delegate drop what its holder still has pending, such as an order's expiry.
        delegatesManager.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    /**
     * Counts all entries in items, whichever delegate draws them.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
