/*
 * Supplies match rows to a list, creating each MatchViewHolder with the click callbacks and
 * reminder lookup held here and binding it to the item at its position. Holders are always built
 * in the non-leadership layout.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.presentation.adapter.BaseAdapter

class MatchAdapter(private val dateFormatter: DateFormatter) : BaseAdapter<Match, MatchViewHolder>() {
    var onBetClick: (String) -> Unit = {}
    var onMatchClick: (String) -> Unit = {}
    var onOlympiadMatchClick: (Int) -> Unit = {}
    var onLeadershipMatchClick: (Int) -> Unit = {}
    var onPlayClick: (Int) -> Unit = {}
    var onRemindClick: (ListPpv) -> Unit = {}
    var getRemindState: (Int) -> Boolean = { false }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        // The callbacks are read when the holder is created, so a callback property reassigned
        // later only reaches holders created after that.
        return MatchViewHolder(parent, false, dateFormatter, onBetClick, onMatchClick, onOlympiadMatchClick, onPlayClick, onRemindClick, getRemindState, onLeadershipMatchClick)
    }
}
