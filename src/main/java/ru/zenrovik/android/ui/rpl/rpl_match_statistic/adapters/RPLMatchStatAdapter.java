/*
 * Feeds a RecyclerView from a list of BaseObject items by handing every adapter callback to a
 * delegates manager. The constructor registers five delegates: game statistics, empty state,
 * error, loader and banner. For each position the manager asks the delegates in registration
 * order, and the first one that accepts the item decides the view type, the view holder and the
 * binding. The item list is kept by reference, so the caller's changes appear once the adapter is
 * notified.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic.adapters;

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

public class RPLMatchStatAdapter extends BaseAdapter {
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLMatchStatAdapter(Context context, List<BaseObject> items, OnClickItem onClickItem) {
        // items must be non-null, because getItemCount calls size on it directly.
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();
        // The game-stat delegate also receives this adapter, in addition to the context and click
        // listener.
        delegatesManager.addDelegate(new GameStatDelegate(context, onClickItem, this));
        delegatesManager.addDelegate(new EmptyDelegate(onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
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
        // Passes payloads on so a delegate can do a partial rebind; by RecyclerView convention an
        // empty payload list means a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
