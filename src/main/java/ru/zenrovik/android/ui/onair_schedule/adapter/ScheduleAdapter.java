/*
 * Feeds a RecyclerView from one list of BaseObject items by handing every adapter callback to an
 * AdapterDelegatesManager. For each position the manager asks the registered delegates, in
 * registration order, whether they handle the item there. The first delegate that accepts it
 * decides the view type and then creates and binds the holder. The list is taken by reference, so
 * changes the caller makes to it show up after the usual notify calls.
 */
package ru.zenrovik.android.ui.onair_schedule.adapter;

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
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDateDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDividerDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleEmptyAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPlayAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.SchedulePurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.SchedulePurchasedAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class ScheduleAdapter extends BaseAdapter {

    /**
     * Owns the delegate registry; each delegate gets the next free integer view type at the moment
     * it is added.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public ScheduleAdapter(Context context, List<BaseObject> items, OnClickItem listener) {
        // items is inherited from BaseAdapter and assigned, not copied; a null list would make
        // getItemCount throw NullPointerException.
        this.items = items;
        this.delegatesManager = new AdapterDelegatesManager<>();

        // Registration order fixes both the view type numbers and precedence: when two delegates
        // accept the same item, the one added earlier wins, so reordering these lines can change
        // how rows render.
        this.delegatesManager.addDelegate(new ScheduleAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleDateDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleDisabledAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleNowAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleNowPlayAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleDisabledPurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleDisabledPurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleNowPurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleNowPurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new SchedulePurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new SchedulePurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        this.delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        this.delegatesManager.addDelegate(new ScheduleEmptyAdapterDelegate());
        this.delegatesManager.addDelegate(new ScheduleDividerDelegate());
    }

    @Override
    public int getItemViewType(int position) {
        // The manager throws when no registered delegate accepts the item at this position, so
        // every item class put in the list needs a matching delegate.
        return this.delegatesManager.getItemViewType(this.items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a value returned by getItemViewType, which lets the manager map it back to
        // the delegate that claimed it.
        return this.delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        this.delegatesManager.onBindViewHolder(this.items, i, viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        // Payloads from notifyItemChanged(position, payload) reach the chosen delegate unchanged,
        // allowing a partial rebind of the row.
        this.delegatesManager.onBindViewHolder(this.items, i, viewHolder, payloads);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
