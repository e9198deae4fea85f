/*
 * Binds one `Match` row, showing or hiding the medal icon, the team row and the schedule block.
 * The schedule block gets the pay-per-view entry plus the play, remind and remind-state callbacks
 * passed in from the adapter.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.databinding.ItemOlympiadMatchBinding
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.util.DateFormatter

class OlympiadMatchViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onPlayClick: (ppvId: Int) -> Unit,
    private val onRemindClick: (ppv: ListPpv) -> Unit,
    private val getReminderState: (scheduleState: Int) -> Boolean
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_olympiad_match)) {

    /**
     * The binding is created on first access from the `itemView` already inflated by the
     * constructor.
     */
    private val binding by LazyViewBindingProperty {
        ItemOlympiadMatchBinding.bind(it.itemView)
    }

    fun bind(item: Match) = with(binding) {
        imageViewMedal.visibility = when (item.isMedalGame) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        textDate.text = dateFormatter.format(item.date)
        textTitle.text = item.title
        // The title may take 2 lines when the team row is shown and 3 when it is hidden.
        textTitle.maxLines = if (item.homeTeam != null || item.awayTeam != null) 2 else 3
        viewMatchTeams.visibility = if (item.homeTeam != null || item.awayTeam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The team view is rebound even when it is hidden.
        viewMatchTeams.bind(item, showScores = true)

        viewMatchSchedule.visibility = if (item.ppv != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The three flags below compare against one state, so at most one is true. A state outside
        // ANNOUNCE, LIVE and ARCHIVE shows none of them.
        val state = item.ppv?.state
        // When `ppv` is null the schedule view is hidden and not rebound, so it keeps whatever a
        // recycled row last bound.
        item.ppv?.let {
            viewMatchSchedule.bind(
                ppv = it,
                channelText = it.channel?.title ?: "",
                showRemind = state == ListPpv.State.ANNOUNCE,
                showLive = state == ListPpv.State.LIVE,
                showPlay = state == ListPpv.State.ARCHIVE,
                onPlayClick = onPlayClick,
                onRemindClick = onRemindClick,
                getReminderState = getReminderState
            )
        }
    }

    companion object
}
