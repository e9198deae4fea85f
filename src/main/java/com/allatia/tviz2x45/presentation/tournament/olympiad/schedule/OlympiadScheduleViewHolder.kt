/*
 * Renders one schedule group as a title over a nested list of its matches. Each holder owns its
 * own match adapter, which init wires once with the play, remind and reminder-state callbacks
 * handed down by the parent adapter. bind only updates the title and submits the group's matches.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.databinding.ItemOlympiadScheduleBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.util.DateFormatter

class OlympiadScheduleViewHolder(
    parent: ViewGroup,
    dateFormatter: DateFormatter,
    private val onPlayClick: (Int) -> Unit,
    private val onRemindClick: (ListPpv) -> Unit,
    private val getReminderState: (Int) -> Boolean,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_olympiad_schedule)) {

    private val binding by viewBinding(ItemOlympiadScheduleBinding::bind)
    private val matchAdapter = OlympiadMatchAdapter(dateFormatter)

    init {
        binding.matches.addLinearSpaceItemDecoration(R.dimen.padding_8)
        matchAdapter.apply {
            // The explicit label is needed because, inside apply, the bare names would resolve to
            // the match adapter's own properties.
            onPlayClick = this@OlympiadScheduleViewHolder.onPlayClick
            onRemindClick = this@OlympiadScheduleViewHolder.onRemindClick
            getRemindState = this@OlympiadScheduleViewHolder.getReminderState
        }
        binding.matches.adapter = matchAdapter
    }

    fun bind(schedule: OlympiadSchedule) = with(binding) {
        title.text = schedule.title
        matchAdapter.submitList(schedule.matches)
    }
}
