/*
 * Shows broadcast and PPV lists by passing every RecyclerView callback, with the shared items
 * list, to an AdapterDelegatesManager. Fourteen delegates are registered: three schedule rows, six
 * PPV purchase states, the profile PPV row, and the loader, error, empty and sign-in rows. For
 * each position the manager picks the first delegate, in registration order, that accepts the
 * item, and that delegate both creates and binds the row. Every interactive delegate reports taps
 * through the same listener.
 */
package ru.zenrovik.android.ui.tv_programs.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.AuthErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleDisabledAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleNowPlayAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvDisabledPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvDisabledPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvNowPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvNowPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvPurchaseAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.ppv.PpvPurchasedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.profile.ProfilePpvDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * The broadcast (PPV) lists: broadcasts by the types the screens give them (250 plain, 252 past,
 * 261 on now; 255-260 PPV for sale or bought, upcoming, on now or past), the user's bought PPVs
 * (1400), plus loader, error, empty and sign-in rows.
 */
public class TvProgramsAdapter extends BaseAdapter {

    /**
     * Holds the delegates; it is filled only in the constructor.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public TvProgramsAdapter(Context context, List<BaseObject> items, OnClickItem listener) {
        // The caller's list is used directly, so the owner changes it and then notifies.
        this.items = items;
        this.delegatesManager = new AdapterDelegatesManager<>();
        // View types are numbered by registration order, starting at 0. For example, the loader
        // delegate is registered eleventh and so gets type 10; moving a line changes these
        // numbers.
        this.delegatesManager.addDelegate(new ScheduleAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleDisabledAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ScheduleNowPlayAdapterDelegate(context, listener));
        // The six PPV delegates cover purchasable and purchased items, each as upcoming, on now or
        // disabled, and they are registered in that order.
        this.delegatesManager.addDelegate(new PpvPurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new PpvNowPurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new PpvDisabledPurchaseAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new PpvPurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new PpvNowPurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new PpvDisabledPurchasedAdapterDelegate(context, listener));
        this.delegatesManager.addDelegate(new ProfilePpvDelegate(context, listener));
        // The status rows come last and share the listener, except the loader, which takes no
        // clicks.
        this.delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        this.delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        this.delegatesManager.addDelegate(new EmptyDelegate(listener));
        this.delegatesManager.addDelegate(new AuthErrorAdapterDelegate(listener));
    }

    @Override
    public int getItemViewType(int position) {
        // An item that no delegate accepts makes the manager throw instead of returning a type.
        return this.delegatesManager.getItemViewType(this.items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the registration number returned by getItemViewType, so the same delegate
        // creates and binds the row.
        return this.delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        this.delegatesManager.onBindViewHolder(this.items, i, viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        // Payloads let a delegate refresh part of a row without a full rebind.
        this.delegatesManager.onBindViewHolder(this.items, i, viewHolder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts every row, including a single loader, error, empty or sign-in row.
        return this.items.size();
    }
}
