/*
 * Shows a mixed list of BaseObject items in a RecyclerView by passing view-type lookup, holder
 * creation and binding to an AdapterDelegatesManager. Six delegates are registered: player rows,
 * player headers, empty, error, loader and banner items. For each position the manager picks the
 * delegate that accepts the item. The list is kept by reference, so callers change it in place and
 * then notify the adapter.
 */
package ru.zenrovik.android.ui.game_statistic_teams.adapters;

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
import ru.zenrovik.android.adapterdelegates.fwc2018.PlayersHeaderMatchDelegate;
import ru.zenrovik.android.adapterdelegates.fwc2018.PlayersMatchDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameTeamAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;


    public GameTeamAdapter(Context context, List<BaseObject> list, OnClickItem adapterClickListener) {
        // The caller's list is stored, not copied, so later edits by the owner are what the
        // adapter shows after a notify call.
        this.items = list;
        // The manager gives out view-type numbers in registration order and asks delegates in that
        // order whether they handle an item, so changing the order changes the type ids and which
        // delegate wins when two match.
        delegatesManager = new AdapterDelegatesManager<>();

        delegatesManager.addDelegate(new PlayersMatchDelegate(context, adapterClickListener, this));
        delegatesManager.addDelegate(new PlayersHeaderMatchDelegate(context, adapterClickListener, this));
        delegatesManager.addDelegate(new EmptyDelegate(null));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(adapterClickListener));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, adapterClickListener));
    }

    @Override
    public int getItemViewType(int position) {
        // An item that no delegate accepts makes the manager throw, so every item type put in the
        // list needs a registered delegate.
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
        // The payload form lets delegates do a partial rebind when notifyItemChanged passes
        // payloads.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects any change made to it before the
        // next notify.
        return items.size();
    }
}
