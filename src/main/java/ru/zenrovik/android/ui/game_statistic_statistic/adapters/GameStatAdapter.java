/*
 * Drives a RecyclerView over a list of BaseObject rows by handing view type lookup, holder
 * creation and binding to an AdapterDelegatesManager. The constructor stores the caller's list in
 * items and registers five delegates: game statistics, empty, error, loader and banner rows. Each
 * adapter callback passes items and the position to the manager, which picks the delegate that
 * accepts the item at that position.
 */
package ru.zenrovik.android.ui.game_statistic_statistic.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.BannerAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameStatDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameStatAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public GameStatAdapter(Context context, List<BaseObject> arrayList, OnClickItem click) {

        // Keeps the caller's list reference, so rows the caller adds or removes show up after the
        // caller calls a notify method.
        this.items = arrayList;
        delegatesManager = new AdapterDelegatesManager<>();

        // Each delegate is added without an explicit view type, so the manager numbers them in
        // this registration order; the click listener and this adapter are given to the statistics
        // delegate.
        delegatesManager.addDelegate(new GameStatDelegate(context, click, this));
        delegatesManager.addDelegate(new EmptyDelegate(click));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(click));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context)) ;
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, click));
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
        // The payload overload lets delegates do a partial rebind when notifyItemChanged is called
        // with a payload.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count always matches items, so an empty list shows no rows at all, not even an empty
        // row.
        return items.size();
    }

}
