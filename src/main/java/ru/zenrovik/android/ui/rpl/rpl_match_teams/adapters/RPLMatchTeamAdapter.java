/*
 * Feeds a RecyclerView from a shared list of BaseObject items by handing every adapter callback to
 * an AdapterDelegatesManager. The constructor registers one delegate per row kind: match teams,
 * players header, empty placeholder, error, loader and banner. After that, view-type lookup,
 * holder creation and both bind variants pass the same items list and position to the manager,
 * which picks the delegate whose item check matches.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams.adapters;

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
import ru.zenrovik.android.adapterdelegates.rpl.MatchTeamsDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLMatchTeamAdapter extends BaseAdapter {

    /**
     * The manager numbers view types in registration order and asks the delegates in that order,
     * so the first delegate that accepts an item renders it.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLMatchTeamAdapter(Context context, List<BaseObject> list, OnClickItem onClickItem) {
        // Keeps the caller's list object itself, so rows change only when the caller edits that
        // list and then calls a notify method; a null list makes getItemCount throw.
        this.items = list;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new MatchTeamsDelegate(context, onClickItem, this));
        delegatesManager.addDelegate(new PlayersHeaderMatchDelegate(context, onClickItem, this));
        delegatesManager.addDelegate(new EmptyDelegate(null));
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
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
