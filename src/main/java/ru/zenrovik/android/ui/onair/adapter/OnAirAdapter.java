/*
 * Shows a mixed list of BaseObject items in a RecyclerView by forwarding every adapter callback to
 * one AdapterDelegatesManager. For each position, the manager picks the registered delegate that
 * handles that item, and that delegate creates and binds the view holder. The constructor
 * registers the on-air, loader, error, empty, external-banner and banner delegates once; after
 * that the adapter only forwards the items list and positions.
 */
package ru.zenrovik.android.ui.onair.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.ExternalBannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAir.OnAirAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAir.OnAirEmptyAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class OnAirAdapter extends ru.zenrovik.android.adapterdelegates.BaseAdapter {
    /**
     * Built once in the constructor. The view types the manager hands out follow the order of the
     * addDelegate calls, so reordering those calls changes the view type numbers.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    private OnClickItem itemsClick;


    public OnAirAdapter(Context context, List<BaseObject> items, OnClickItem itemsClick) {
        // Only the reference is stored, so the caller's later changes to this list are what
        // getItemCount and the binds see on the next refresh.
        this.items = items;
        this.itemsClick = itemsClick;
        delegatesManager = new AdapterDelegatesManager<>();
        // The same click listener goes to every delegate that takes one, so taps on on-air rows,
        // the error view and both banner kinds reach one handler.
        delegatesManager.addDelegate(new OnAirAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new OnAirEmptyAdapterDelegate());
        delegatesManager.addDelegate(new ExternalBannerAdapterDelegate(context, itemsClick));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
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
        // Payloads are forwarded as well, so a delegate can do a partial rebind when an item
        // change is notified with a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list; a null list given to the constructor would throw
        // here.
        return items.size();
    }

    public void setOnClickListener(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

}
