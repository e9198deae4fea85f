/*
 * RecyclerView adapter for a list of BaseObject items that hands view type choice, holder creation
 * and binding to an AdapterDelegatesManager. The constructor registers five delegates, and for
 * each position the manager asks them which one handles that item, so the item decides its row
 * type. The list is kept by reference, not copied, so changes the caller makes show up once the
 * adapter is notified.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.adapters;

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
import ru.zenrovik.android.adapterdelegates.tickets.TicketInfoBarDelegate;
import ru.zenrovik.android.adapterdelegates.tickets.TicketsListEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class TicketListAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    /**
     * View type numbers are given out in the order the delegates are added, so reordering these
     * lines changes which int stands for which row kind.
     */
    public TicketListAdapter(Context context, List<BaseObject> arrayList, OnClickItem onClickItem){
        this.items = arrayList;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new TicketInfoBarDelegate(context, onClickItem));
        delegatesManager.addDelegate(new TicketsListEmptyAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks the delegates in turn whether they handle items[position] and returns
        // the first match's type; if no delegate matches, it throws.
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Passes payloads on so that a delegate can do a partial rebind; an empty payload list
        // leads to a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so items must not be null.
        return items.size();
    }
}
