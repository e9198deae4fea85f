/*
 * Backs a RecyclerView whose rows come from one shared list of BaseObject items, and passes every
 * adapter step (view type lookup, holder creation, binding) to an AdapterDelegatesManager. The
 * manager picks, for each position, the registered delegate that accepts that item and lets it
 * build and bind the row. The list given to the constructor is stored by reference in the
 * inherited items field, so the caller's later changes show up after a notify call.
 */
package ru.zenrovik.android.ui.purchase_subscribes.adapter;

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
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.purchaseSubscribes.PurchaseSubscribesDelegate;
import ru.zenrovik.android.adapterdelegates.purchaseSubscribes.PurchaseSubscribesDetailDelegate;
import ru.zenrovik.android.adapterdelegates.purchaseSubscribes.PurchaseSubscribesDetailExpandedDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ProductsSubscribeAdapter extends BaseAdapter {

    /**
     * Holds the seven row delegates; all the RecyclerView callbacks below go through it.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem itemsClick;

    public ProductsSubscribeAdapter(Context context, List<BaseObject> mDataset,
                                    final OnClickItem itemsClick) {
        this.items = mDataset;
        this.itemsClick = itemsClick;
        delegatesManager = new AdapterDelegatesManager<>();
        // Each delegate is registered without an explicit view type, so the manager numbers them
        // in registration order; reordering these lines changes the view type integers.
        delegatesManager.addDelegate(new PurchaseSubscribesDelegate(context, itemsClick));
        delegatesManager.addDelegate(new PurchaseSubscribesDetailDelegate(context, itemsClick));
        delegatesManager.addDelegate(new PurchaseSubscribesDetailExpandedDelegate(context, itemsClick));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(itemsClick));
        delegatesManager.addDelegate(new ScheduleEmptyAdapterDelegate());
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, itemsClick));
    }

    @Override
    public int getItemViewType(int position) {
        // Asks the delegates in turn which one handles the item at this position; the delegate's
        // number becomes the view type.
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
     * Used by RecyclerView for partial rebinds; the payloads go through unchanged to the delegate,
     * which can update only the changed parts.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list, so it follows additions and clears made
        // by the owner of that list.
        return items.size();
    }

    /**
     * Only replaces the field; the delegates built in the constructor keep the listener they were
     * given there.
     */
    public void setOnClickListener(OnClickItem clickItem) {
        this.itemsClick = clickItem;
    }
}
