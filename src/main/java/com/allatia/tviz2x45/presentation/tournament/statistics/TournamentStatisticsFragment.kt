/*
 * Screen listing a tournament's statistics table: the tournament id travels in the fragment
 * arguments, callOperations asks the view model to load it, and the observed result drives the
 * state view and the injected TournamentStatisticsAdapter. The loaded data is a list of rows, each
 * a list of StatisticsTableItem, which the adapter receives whole. The state view's retry calls
 * callOperations again, repeating the same load.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentTournamentTableBinding
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

class TournamentStatisticsFragment : BaseFragment(R.layout.fragment_tournament_table) {

    companion object {
        /**
         * The only way this fragment gets its tournament id; a fragment built without it has no
         * arguments.
         */
        fun newInstance(tournamentId: Int) = TournamentStatisticsFragment().apply {
            arguments = bundleOf(ARG_TOURNAMENT_ID to tournamentId)
        }

        private const val ARG_TOURNAMENT_ID = "tournament_id"
    }

    private val viewModel: TournamentStatisticsViewModel by appViewModels()

    /**
     * Bundle.getInt returns 0 for a missing key, so requireNotNull fails only when arguments
     * itself is null, and a missing id silently becomes 0.
     */
    private val tournamentId by lazy { requireNotNull(arguments?.getInt(ARG_TOURNAMENT_ID)) }

    private val binding: FragmentTournamentTableBinding by viewBinding(FragmentTournamentTableBinding::bind)

    override val screenName = AppScreen.TOURNAMENT_STATISTICS.screenName

    @Inject
    lateinit var adapter: TournamentStatisticsAdapter

    override fun onBindViewModel() {

        observeData(viewModel.statistics()) { res: Resource<List<List<StatisticsTableItem>>> ->
            binding.stateView.setStateFromResult(res)
            when {
                // Loading needs no extra work because the state view already reflects it.
                res is Resource.Loading -> Unit
                res is Resource.Error -> ErrorLogger.logError(res.exception)
                res is Resource.Success -> {
                    // Each success replaces the adapter's content with the full list of rows.
                    adapter.submit(res.data)
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) = with(binding) {
        // Retry reruns the same load for the same tournamentId.
        stateView.setRetryMethod(::callOperations)
        with(recyclerViewTable) {
            // Top padding is forced to 0 while the other sides stay as laid out.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            adapter = this@TournamentStatisticsFragment.adapter
        }
        // Scrolling snaps to items after the adapter is attached.
        recyclerViewTable.attachSnapHelper()
    }

    /**
     * Each call reloads the statistics for the id taken from the arguments.
     */
    override fun callOperations() {
        viewModel.loadStatistics(tournamentId)
    }
}
