/*
 * Renders a match-statistics timeline in a RecyclerView by handing every adapter callback to an
 * AdapterDelegatesManager that holds one delegate per kind of timeline entry plus delegates for
 * empty, error, loader and banner rows. The constructor registers all delegates once. After that,
 * getItemViewType picks a delegate for each position and onCreateViewHolder builds the holder for
 * that delegate's view type. Both onBindViewHolder overloads pass the same shared items list, so
 * the chosen delegate binds the entry at that position.
 */
package ru.zenrovik.android.ui.game_statistic_timeline.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class GameTimelineAdapter extends BaseAdapter {

    /**
     * Typed on List<BaseObject>, so every delegate checks the whole list plus a position rather
     * than a single item; each delegate's view type is its registration index.
     */
    private AdapterDelegatesManager<List<BaseObject>> mDelegatesManager;

    public GameTimelineAdapter(Context mContext, List<BaseObject> items, OnClickItem onClickItem) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up here, and the caller has to notify the adapter after changing it.
        this.items = items;

        // Registration order fixes the view type numbers, from 0 for GameFinishDelegate to 22 for
        // BannerAdapterDelegate. The manager asks delegates in this same order and the first one
        // that accepts an item wins, so reordering these lines changes both the numbers and which
        // delegate claims an item.
        mDelegatesManager = new AdapterDelegatesManager<>();

        /*Timeline*/
        mDelegatesManager.addDelegate(new GameFinishDelegate(mContext));
        mDelegatesManager.addDelegate(new GameStartDelegate(mContext));
        mDelegatesManager.addDelegate(new GamePeriodDelegate(mContext));
        mDelegatesManager.addDelegate(new GameGoalHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameOwnGoalHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GamePenaltyHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GamePenaltyFailHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameRedCardHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameReplaceHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameTwoYellowCardHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameYellowCardHomeDelegate(mContext));
        mDelegatesManager.addDelegate(new GameGoalAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GameOwnGoalAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GamePenaltyAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GamePenaltyFailAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GameRedCardAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GameReplaceAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GameTwoYellowCardAwayDelegate(mContext));
        mDelegatesManager.addDelegate(new GameYellowCardAwayDelegate(mContext));

        /*Others*/
        mDelegatesManager.addDelegate(new EmptyDelegate(onClickItem));
        mDelegatesManager.addDelegate(new ErrorAdapterDelegate(onClickItem));
        mDelegatesManager.addDelegate(new LoaderAdapterDelegate(mContext));
        mDelegatesManager.addDelegate(new BannerAdapterDelegate(mContext, onClickItem));
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the registered delegates in order and returns the view type of the first one that
        // accepts items at position. With no fallback delegate set, an item that no delegate
        // accepts makes the manager throw instead of returning a type.
        return mDelegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the values returned by getItemViewType, so it maps straight back to
        // the delegate that claimed the item.
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mDelegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Forwards payloads to the claiming delegate for partial rebinds; RecyclerView passes an
        // empty list when a full bind is needed.
        mDelegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so items must not be null while the
        // adapter is attached.
        return items.size();
    }
}
