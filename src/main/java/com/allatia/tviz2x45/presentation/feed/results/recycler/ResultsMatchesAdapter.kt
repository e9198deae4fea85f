/*
 * Shows one tournament's result rows inside the results list. The caller sets isExpanded and
 * isLeadershipVisible, then passes the full list to submitMatches. submitMatches always drops
 * leadership tables and drops leadership rows unless they are visible. getItemCount then caps what
 * RecyclerView sees until the list is expanded. There are two view types: one leadership holder,
 * and one match holder shared by team and individual results.
 */
package com.allatia.tviz2x45.presentation.feed.results.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory

/** The results of one tournament: at most six rows until expanded; leadership rows only when visible. */
class ResultsMatchesAdapter(
    diffUtilCallbackFactory: DiffUtilItemCallbackFactory,
    private val onTeamClick: ((String) -> Unit)?,
    private val onLeadershipClick: ((ResultCompilation.Leadership) -> Unit)?,
) : ListAdapter<ResultCompilation, RecyclerView.ViewHolder>(diffUtilCallbackFactory.create()) {

    /**
     * Read by getItemCount on each layout pass. Setting it does not notify the adapter by itself.
     */
    var isExpanded = false
    /**
     * Read only when submitMatches filters the list, so a change takes effect on the next
     * submission.
     */
    var isLeadershipVisible = false

    fun submitMatches(matches: List<ResultCompilation>) {
        submitList(matches.filter { it is ResultCompilation.Team || it is ResultCompilation.Individual || it is ResultCompilation.Leadership && isLeadershipVisible })
    }

    /**
     * While collapsed, 10 rows give 6 and 4 rows give 4. Once expanded, all submitted rows count.
     */
    override fun getItemCount() = if (isExpanded) super.getItemCount() else minOf(COLLAPSED_COUNT, super.getItemCount())

    override fun getItemViewType(position: Int) = if (getItem(position) is ResultCompilation.Leadership) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) ResultsItemLeadershipViewHolder(parent, onLeadershipClick) else ResultsItemMatchViewHolder(parent, onTeamClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ResultCompilation.Team -> (holder as ResultsItemMatchViewHolder).bindTeamMatch(item, isTopRound = false)
            is ResultCompilation.Individual -> (holder as ResultsItemMatchViewHolder).bindIndividual(item, isTopRound = false)
            is ResultCompilation.Leadership -> (holder as ResultsItemLeadershipViewHolder).bind(item, isTopRound = false)
            is ResultCompilation.LeadershipTable -> Unit
        }
    }

    private companion object {
        const val COLLAPSED_COUNT = 6
    }
}
