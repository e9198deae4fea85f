/*
 * Backs a RecyclerView that shows a game screen's list of BaseObject items, handing the choice of
 * view type, the creation of holders and the binding of items to an AdapterDelegatesManager. The
 * constructor registers delegates for winners, several interactive item kinds, banners, events,
 * and empty, loader and error states. For each position, the manager picks the delegate that
 * accepts that item. The adapter reads the caller's list on every call rather than a snapshot.
 */
package ru.zenrovik.android.ui.game.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.base.EmptyDelegate;
import ru.zenrovik.android.adapterdelegates.base.ErrorAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.base.LoaderAdapterDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameBannerDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameEventDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameInteractiveDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameInteractiveForecastDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameInteractivePollDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameInteractiveQuestionDelegate;
import ru.zenrovik.android.adapterdelegates.game.GameInteractiveScoreDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameWinnersDelegate;
import ru.zenrovik.android.models.BaseObject;

public class GameAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;
    private OnClickItem clickItem;

    public GameAdapter(Context context, List<BaseObject> items, OnClickItem clickItem) {
        // The list reference is stored rather than copied, so later edits by the caller change
        // what is shown once the adapter is notified.
        this.items = items;
        this.clickItem = clickItem;

        // The manager gives view types in registration order and uses the first registered
        // delegate that accepts an item, so the order of the addDelegate calls below matters.
        delegatesManager = new AdapterDelegatesManager<>();

        delegatesManager.addDelegate(new GameWinnersDelegate(context, clickItem));
        delegatesManager.addDelegate(new GameInteractiveDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new GameInteractiveForecastDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new GameInteractiveQuestionDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new GameInteractivePollDelegate(context, clickItem, this));
        delegatesManager.addDelegate(new GameInteractiveScoreDelegate(context, clickItem, this));

        delegatesManager.addDelegate(new EmptyDelegate(clickItem));
        delegatesManager.addDelegate(new GameBannerDelegate(context, clickItem));

        delegatesManager.addDelegate(new GameEventDelegate(clickItem, this));

        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(clickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // No fallback delegate is set, so an item that no registered delegate accepts makes the
        // manager throw instead of returning a type.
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
        // RecyclerView uses this form for notifyItemChanged calls that carry a payload, so
        // delegates can rebind only part of a row. An empty payload list means a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is the list size itself, so an empty list shows no rows unless an empty-state
        // item is placed in it.
        return items.size();
    }
}
