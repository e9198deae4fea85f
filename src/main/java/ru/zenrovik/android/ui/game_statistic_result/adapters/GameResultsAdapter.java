/*
 * Feeds a RecyclerView from a shared list of BaseObject items by handing each adapter call to an
 * AdapterDelegatesManager. The constructor registers seven delegates: winners, result rows,
 * waiting rows, empty, error, loader and banner. For each position the manager picks the delegate
 * whose type check accepts that item, then creates and binds that delegate's view holder.
 */
package ru.zenrovik.android.ui.game_statistic_result.adapters;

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
import ru.zenrovik.android.adapterdelegates.game_statistic.GameStatResultsDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameStatResultsWaitDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameWinnersDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameResultsAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public GameResultsAdapter(Context context, List<BaseObject> list, OnClickItem listener) {
        // Keeps the caller's list object itself, so items the caller adds or removes show up after
        // the caller calls a notify method.
        this.items = list;

        // Registration order sets the view type numbers. When more than one delegate accepts an
        // item, the first one registered wins.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new GameWinnersDelegate(context, listener));
        delegatesManager.addDelegate(new GameStatResultsDelegate(context, listener));
        delegatesManager.addDelegate(new GameStatResultsWaitDelegate(context, listener));
        delegatesManager.addDelegate(new EmptyDelegate(listener));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listener));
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
        // This variant passes payloads through, so a delegate can update only part of a row on a
        // partial change.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list; an empty list shows no rows.
        return items.size();
    }
}
