/*
 * Feeds a RecyclerView with a mixed list of timeline entries by routing each item to a delegate
 * for its kind. The constructor registers all delegates once with an AdapterDelegatesManager.
 * After that, each RecyclerView callback passes the position and the shared item list to the
 * manager, which finds the delegate that handles the item and lets it create and bind the row. The
 * adapter itself does no layout or binding, so a new row kind needs a delegate registered here.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline.adapters;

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
import ru.zenrovik.android.adapterdelegates.game_statistic.GameFinishDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameGoalAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameGoalHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKGoalAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKGoalHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKOwnGoalAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKOwnGoalHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKPenaltyAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKPenaltyHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKPeriodDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKRemoveAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameHKRemoveHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameOwnGoalAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameOwnGoalHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GamePenaltyAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GamePenaltyFailAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GamePenaltyFailHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GamePenaltyHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GamePeriodDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameRedCardAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameRedCardHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameReplaceAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameReplaceHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameStartDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameTwoYellowCardAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameTwoYellowCardHomeDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameYellowCardAwayDelegate;
import ru.zenrovik.android.adapterdelegates.game_statistic.GameYellowCardHomeDelegate;
import ru.zenrovik.android.models.BaseObject;

public class RPLMatchTimelineAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor, never changed afterwards, and read by every RecyclerView
     * callback below.
     */
    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public RPLMatchTimelineAdapter(Context context, List<BaseObject> items, OnClickItem listenerClickItem) {
        // Stores the caller's list reference, not a copy, so later edits to that list show up here
        // and the caller must notify the adapter after making them; a null list makes getItemCount
        // throw.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();

        // Registration order sets each delegate's view type number, and getItemViewType asks
        // delegates in this order, so if two delegates could both claim an item, the one added
        // first wins; reordering these lines can change which row an item gets.
        delegatesManager.addDelegate(new GameFinishDelegate(context));
        delegatesManager.addDelegate(new GameStartDelegate(context));
        delegatesManager.addDelegate(new GamePeriodDelegate(context));
        delegatesManager.addDelegate(new GameGoalHomeDelegate(context));
        delegatesManager.addDelegate(new GameOwnGoalHomeDelegate(context));
        delegatesManager.addDelegate(new GamePenaltyHomeDelegate(context));
        delegatesManager.addDelegate(new GamePenaltyFailHomeDelegate(context));
        delegatesManager.addDelegate(new GameRedCardHomeDelegate(context));
        delegatesManager.addDelegate(new GameReplaceHomeDelegate(context));
        delegatesManager.addDelegate(new GameTwoYellowCardHomeDelegate(context));
        delegatesManager.addDelegate(new GameYellowCardHomeDelegate(context));
        delegatesManager.addDelegate(new GameGoalAwayDelegate(context));
        delegatesManager.addDelegate(new GameOwnGoalAwayDelegate(context));
        delegatesManager.addDelegate(new GamePenaltyAwayDelegate(context));
        delegatesManager.addDelegate(new GamePenaltyFailAwayDelegate(context));
        delegatesManager.addDelegate(new GameRedCardAwayDelegate(context));
        delegatesManager.addDelegate(new GameReplaceAwayDelegate(context));
        delegatesManager.addDelegate(new GameTwoYellowCardAwayDelegate(context));
        delegatesManager.addDelegate(new GameYellowCardAwayDelegate(context));

        // The HK group comes after the other event delegates, so it only gets items that none of
        // the earlier ones claimed.
        delegatesManager.addDelegate(new GameHKPeriodDelegate(context));
        delegatesManager.addDelegate(new GameHKGoalHomeDelegate(context));
        delegatesManager.addDelegate(new GameHKGoalAwayDelegate(context));
        delegatesManager.addDelegate(new GameHKRemoveAwayDelegate(context));
        delegatesManager.addDelegate(new GameHKRemoveHomeDelegate(context));
        delegatesManager.addDelegate(new GameHKOwnGoalAwayDelegate(context));
        delegatesManager.addDelegate(new GameHKOwnGoalHomeDelegate(context));
        delegatesManager.addDelegate(new GameHKPenaltyHomeDelegate(context));
        delegatesManager.addDelegate(new GameHKPenaltyAwayDelegate(context));

        // Empty, error and banner rows get the click listener; loader and event rows get only the
        // context, so they cannot report clicks through it.
        delegatesManager.addDelegate(new EmptyDelegate(listenerClickItem));
        delegatesManager.addDelegate(new ErrorAdapterDelegate(listenerClickItem));
        delegatesManager.addDelegate(new LoaderAdapterDelegate(context));
        delegatesManager.addDelegate(new BannerAdapterDelegate(context, listenerClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the view type of the first registered delegate that accepts the item at this
        // position; no fallback delegate is set, so an item that no delegate accepts makes the
        // manager throw.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the number produced by getItemViewType, so the manager maps it back to the
        // same delegate to inflate its row.
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Passes RecyclerView's payloads through untouched so the chosen delegate can decide
        // between a partial and a full rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including loader, error, empty or banner rows when the list
        // holds them.
        return items.size();
    }
}
