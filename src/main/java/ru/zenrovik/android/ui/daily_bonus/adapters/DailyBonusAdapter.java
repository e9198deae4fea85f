/*
 * Shows the daily bonus list in a RecyclerView by handing each item to one of eight adapter
 * delegates registered in the constructor. Each RecyclerView callback is forwarded to the
 * AdapterDelegatesManager together with the shared items list, and the manager picks the delegate
 * for a position, creates its view holder and binds it. The list passed in is kept by reference,
 * so callers change rows by editing that list and then notifying the adapter.
 */
package ru.zenrovik.android.ui.daily_bonus.adapters;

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
import ru.zenrovik.android.adapterdelegates.dailyBonus.BonusEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.dailyBonus.DailyBonusAcceptedAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.dailyBonus.DailyBonusAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.dailyBonus.DailyBonusDisableAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.dailyBonus.DailyBonusNextAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class DailyBonusAdapter extends BaseAdapter {

    /**
     * Holds the delegates in registration order; the manager gives each one its own view type and
     * asks them in that order which one handles an item.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public DailyBonusAdapter(Context context, List<BaseObject> list, OnClickItem item) {
        super();
        items = list;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new DailyBonusAdapterDelegate(context, item));
        delegatesManager.addDelegate(new DailyBonusAcceptedAdapterDelegate(context, item));
        delegatesManager.addDelegate(new DailyBonusDisableAdapterDelegate(context, item));
        // This delegate also receives the adapter itself, so it can act on the adapter directly.
        delegatesManager.addDelegate(new DailyBonusNextAdapterDelegate(context, item, this));

        delegatesManager.addDelegate(new BonusEmptyDelegate(item));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(item));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, item));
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
        // Payloads are passed on to the delegates so they can rebind part of a row instead of all
        // of it.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
