/*
 * Shows a list of `OlympiadSchedule` items with `OlympiadScheduleViewHolder`, formatting dates
 * with the `DateFormatter` provided by injection. Its play, remind and remind-state callbacks are
 * copied into each holder as it is created.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject

class OlympiadScheduleAdapter @Inject constructor(
    private val dateFormatter: DateFormatter
) : BaseListAdapter<OlympiadSchedule, OlympiadScheduleViewHolder>() {
    /**
     * Assign these before the list creates holders. Each holder keeps the lambdas it received at
     * creation, so later reassignments do not reach existing rows.
     */
    var onPlayClick: (ppvId: Int) -> Unit = {}
    var onRemindClick: (ppv: ListPpv) -> Unit = {}
    /**
     * With the default, every schedule state reads as not reminded.
     */
    var getRemindState: (scheduleState: Int) -> Boolean = { false }

    override fun onBindViewHolder(holder: OlympiadScheduleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OlympiadScheduleViewHolder {
        return OlympiadScheduleViewHolder(
            parent,
            dateFormatter,
            onPlayClick,
            onRemindClick,
            getRemindState
        )
    }
}
