/*
 * Shows a list of `Match` items with `OlympiadMatchViewHolder`, formatting dates with the injected
 * `DateFormatter`. The click and remind-state callbacks are copied into each holder as it is
 * created.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.util.DateFormatter

class OlympiadMatchAdapter(
    private val dateFormatter: DateFormatter
) : BaseListAdapter<Match, OlympiadMatchViewHolder>() {
    /**
     * Set these before the list first creates holders. `onCreateViewHolder` passes in the lambdas
     * current at that moment, so holders created earlier keep the old ones.
     */
    var onPlayClick: (ppvId: Int) -> Unit = {}
    var onRemindClick: (ppv: ListPpv) -> Unit = {}
    /**
     * The default answers false for any schedule state until a real lookup is assigned.
     */
    var getRemindState: (scheduleState: Int) -> Boolean = { false }

    override fun onBindViewHolder(holder: OlympiadMatchViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OlympiadMatchViewHolder {
        return OlympiadMatchViewHolder(
            parent,
            dateFormatter,
            onPlayClick,
            onRemindClick,
            getRemindState
        )
    }
}
