/*
 * A RecyclerView adapter that hands each list position to one of seven adapter delegates, chosen
 * by the item at that position. View type lookup, holder creation and binding all go through one
 * AdapterDelegatesManager and the shared items list. The delegates receive the caller's context
 * and click callback.
 */
package ru.zenrovik.android.ui.profile_month_rating.adapter;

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
import ru.zenrovik.android.adapterdelegates.game.StatEmptyDelegate;
import ru.zenrovik.android.adapterdelegates.game.StatsMonthRateDelegate;
import ru.zenrovik.android.adapterdelegates.game.StatsMonthRateMyDelegate;
import ru.zenrovik.android.adapterdelegates.game.StatsMonthRateTopDelegate;
import ru.zenrovik.android.models.BaseObject;

/**
 * Class for serve list of objects
 */

public class MonthRatingAdapter extends BaseAdapter {

    /**
     * Each delegate added in the constructor gets its own view type in this manager; the same
     * instance answers getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public MonthRatingAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {

        super();

        // The caller's list object is assigned directly to the field inherited from BaseAdapter.
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();

        // The stats delegates are registered first, ahead of the error, empty, loader and banner
        // delegates.
        delegatesManager.addDelegate(new StatsMonthRateDelegate(context, onClickItem));
        delegatesManager.addDelegate(new StatsMonthRateTopDelegate(context, onClickItem));
        delegatesManager.addDelegate(new StatsMonthRateMyDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new StatEmptyDelegate(null));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));

    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks its delegates which one handles the item at this position; if none
        // accepts it, the library raises an error.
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
        // The payload overload lets a delegate do a partial rebind with the change payloads
        // instead of a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null items list is reported as zero rows rather than causing an exception.
        if (items == null)
            return 0;
        else
            return items.size();
    }
}
