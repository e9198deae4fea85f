/*
 * Shows a tournament's schedule as one list in which date header rows and match rows are
 * interleaved. getItemViewType maps TournamentMatchDate to type 0 and Match to type 1.
 * onCreateViewHolder builds the holder for each type, and onBindViewHolder casts the item back to
 * the same class.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.TournamentMatchDate
import com.allatia.tviz2x45.data.model.TournamentMatchItem
import com.allatia.tviz2x45.presentation.feed.myfeed.match.MatchViewHolder
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter

class TournamentMatchAdapter(
    private val dateFormatter: DateFormatter,
) : BaseListAdapter<TournamentMatchItem, RecyclerView.ViewHolder>() {

    /**
     * These callbacks are handed to each MatchViewHolder when it is created, so they must be
     * assigned before the list is shown; replacing one later does not reach holders that already
     * exist.
     */
    var onMatchClick: (matchId: String) -> Unit = {}
    var onOlympiadMatchClick: (matchId: Int) -> Unit = {}
    var onPlayClick: (matchId: Int) -> Unit = {}
    var onBetClick: (matchId: String) -> Unit = {}
    var onRemindClick: (item: ListPpv) -> Unit = {}
    /**
     * Defaults to false, so without a supplied lookup the holders are told that no reminder is
     * set.
     */
    var getRemindState: (olympiadItemId: Int) -> Boolean = { false }

    /**
     * Any other item subclass throws, so the list may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TournamentMatchDate -> 0
            is Match -> 1
            else -> throw IllegalStateException("wrong item type")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MatchDateViewHolder(parent)

            1 -> MatchViewHolder(
                parent = parent,
                isLeadershipBoard = false,
                dateFormatter = dateFormatter,
                onBetClick = onBetClick,
                onMatchClick = onMatchClick,
                onOlympiadMatchClick = onOlympiadMatchClick,
                onPlayClick = onPlayClick,
                onRemindClick = onRemindClick,
                getReminderState = getRemindState,
            )

            else -> throw IllegalStateException("wrong view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchDateViewHolder) {
            holder.bind(getItem(position) as TournamentMatchDate)
        } else if (holder is MatchViewHolder) {
            holder.bind(getItem(position) as Match)
        }
    }

    companion object

}
