/*
 * Shows a sportsman's tournament table. loadData asks the view model for the history of the
 * sportsman ID taken from the arguments. onBindViewModel sends each result to the state view and,
 * on success, passes column widths and flattened rows to the injected adapter. restoreState sets
 * the adapter's selected tournament and top inset before attaching it to the recycler view.
 */
package com.allatia.tviz2x45.presentation.sportsman.tournamenthistory

import android.os.Bundle
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.sportsman.SportsmanFragment
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableAdapter
import com.allatia.tviz2x45.databinding.FragmentTournamentHistoryBinding
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.orElse
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject

/**
 * Shows the tournament table of a sportsman.
 */
class TournamentHistoryFragment : BaseFragment(R.layout.fragment_tournament_history) {

    private val binding by viewBinding(FragmentTournamentHistoryBinding::bind)

    private val viewModel: TournamentHistoryViewModel by appViewModels()

    /** Adapter for tournament results table */
    @Inject
    lateinit var tableAdapter: TournamentTableAdapter

    companion object {
        private const val ARG_SPORTSMAN_ID = "sportsman_id"
        private const val ARG_TOURNAMENT_ID = "tournament_id"

        /**
         * Creates instance with sportsman and tournament IDs
         */
        fun newInstance(
            sportsmanId: String,
            tournamentId: Int?
        ): TournamentHistoryFragment =
            TournamentHistoryFragment().apply {
                arguments = bundleOf(
                    ARG_SPORTSMAN_ID to sportsmanId,
                    ARG_TOURNAMENT_ID to tournamentId
                )
            }
    }

    private val sportsmanId: String by lazy { arguments?.getString(ARG_SPORTSMAN_ID).orDefault() }
    /**
     * -1 is used when the fragment has no arguments or the stored tournament ID is null or missing.
     */
    private val tournamentId: Int by lazy { arguments?.getInt(ARG_TOURNAMENT_ID, -1).orElse(-1) }

    /**
     * Analytics reporting follows the toolbar flag, which starts false and is not changed here.
     */
    override val isAnalyticsEnabled: Boolean get() = isToolbarVisible
    private var isToolbarVisible = false

    /**
     * Nesting is reported from the bottom-navigation flag, which starts false.
     */
    override fun isNestedInFragment(): Boolean = isBottomNavVisible
    private var isBottomNavVisible = false

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.tournamentHistory) { event ->
            binding.stateView.setStateFromResult(event)

            // Every event updates the state view first; only a Success goes on to fill the table,
            // and the check below also smart-casts event so its data can be read.
            if (event is Resource.Loading || event is Resource.Error) return@observeData
            if (event !is Resource.Success) return@observeData
            // Destructuring follows the data's component order: the rows first, then the column widths.
            val (tables, columnWidths) = event.data
            // For example, two tables with 3 and 2 rows become 5 adapter rows, and only row index
            // 0 gets withTooltip set to true.
            tableAdapter.columnWidths = columnWidths
            // Only the first row is marked
            tableAdapter.submitRows(tables.flatMap { it.rows }.mapIndexed { index, row -> row.copy(withTooltip = index == 0) })
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // The safe cast gives null when the parent is not a SportsmanFragment, so the inset falls
        // back to 0.
        val parentSportsmanFragment = (parentFragment as? SportsmanFragment)
        with(tableAdapter) {
            // This is -1 when no tournament ID was passed.
            selectedId = tournamentId
            topInset = parentSportsmanFragment?.scrollOffset ?: 0
        }
        binding.recyclerView.adapter = tableAdapter
    }

    override fun loadData() {
        // Only the sportsman ID is sent; the tournament ID is used only for row selection.
        viewModel.loadTournamentHistory(sportsmanId)
    }

}
