/*
 * Drives a RecyclerView from a caller-owned list of BaseObject items by handing every adapter call
 * to an AdapterDelegatesManager. The constructor registers seven delegates. Each item's view type
 * comes from whichever delegate accepts it, and that same delegate later creates and binds its
 * holder.
 */
package ru.zenrovik.android.ui.game_rating.adapter;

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
import ru.zenrovik.android.adapterdelegates.game.StatsRateDelegate;
import ru.zenrovik.android.adapterdelegates.game.StatsRateMyDelegate;
import ru.zenrovik.android.adapterdelegates.game.StatsRateTopDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameRatingAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public GameRatingAdapter(Context context, List<BaseObject> lifestyleList, OnClickItem onClickItem) {
        // Keeps the caller's list reference, so later edits to that list are what the count and
        // bindings see. RecyclerView still needs a notify call after each edit.
        items = lifestyleList;
        // The manager assigns view types in registration order and, in getItemViewType, returns
        // the first delegate that accepts the item. Reordering these lines can change which
        // delegate claims an item that several would accept.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new StatsRateDelegate(context, onClickItem));
        delegatesManager.addDelegate(new StatsRateTopDelegate(context, onClickItem));
        delegatesManager.addDelegate(new StatsRateMyDelegate(context, onClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        // Unlike the other delegates, EmptyDelegate receives null instead of onClickItem.
        delegatesManager.addDelegate(new EmptyDelegate(null));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return delegatesManager.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        delegatesManager.onBindViewHolder(items, position, viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        delegatesManager.onBindViewHolder(items, position, viewHolder, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero items rather than throwing.
        return items == null ? 0 : items.size();
    }
}
