/*
 * Shows a tournament's statistics as a vertical list of rows, each row a list of cells bound by a
 * StatisticsRowViewHolder. submit swaps the whole list and redraws it.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import javax.inject.Inject

/** The statistics tables of a tournament, one row of cells per item. */
class TournamentStatisticsAdapter @Inject constructor() : RecyclerView.Adapter<StatisticsRowViewHolder>() {

    /**
     * Each inner list is one row's cells, in the order the row shows them.
     */
    private var rows: List<List<StatisticsTableItem>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<List<StatisticsTableItem>>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * There is one view type, so every row uses a StatisticsRowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatisticsRowViewHolder(parent)

    override fun onBindViewHolder(holder: StatisticsRowViewHolder, position: Int) {
        // Every row is bound with the same constant false as its second argument.
        holder.bind(rows[position], false)
    }
}
