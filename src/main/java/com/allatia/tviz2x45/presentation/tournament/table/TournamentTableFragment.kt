/*
 * Shows one tournament's standings table. The tournament id comes from the fragment arguments, and
 * callOperations and the state view's retry both pass it to the view model's load. Every tableData
 * result goes to the state view first. A success then sets the adapter's column widths and
 * flattens the groups into one row list, and an error is logged. Create it through newInstance so
 * that the id argument is present.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableGroupTitle
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentTournamentTableBinding
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.tournament.TournamentFragment
import com.allatia.tviz2x45.data.Resource
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger

class TournamentTableFragment : BaseFragment(R.layout.fragment_tournament_table) {

    private val binding by viewBinding(FragmentTournamentTableBinding::bind)
    @Inject lateinit var adapter: TournamentTableAdapter

    private val viewModel by appViewModels<TournamentTableViewModel>()

    override val screenName = AppScreen.TOURNAMENT_CHAMPIONAT.screenName
    /**
     * This is read lazily on its first use in callOperations. It throws only when the fragment has
     * no arguments bundle at all.
     */
    private val tournamentId by lazy { requireNotNull(arguments?.getInt(EXTRA_TOURNAMENT_ID)) }

    override fun onBindViewModel() {
        observeNavigation(viewModel)

        viewModel.tableData()
            .observeData {
                binding.stateViewTable.setStateFromResult(it)
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        // The widths are assigned before submitRows, so they are already set when
                        // the new rows are handed over.
                        adapter.columnWidths = data.columnWidths
                        // Each group becomes its title (if any) followed by its rows; only the first row gets the tooltip
                        val tableRows = data.tables.flatMap { tableRows ->
                            listOf(
                                tableRows.groupTitle?.let(::TournamentTableGroupTitle)
                            ) + tableRows.rows.mapIndexed { index, row ->
                                row.copy(withTooltip = index == 0)
                            }
                        }
                        // Example: group "A" with 3 rows and an untitled group with 2 rows give
                        // [title A, row(tooltip), row, row, null, row(tooltip), row]. A group
                        // without a title puts a null entry where its title would be, and the
                        // tooltip goes on the first row of each group.
                        adapter.submitRows(tableRows)
                    }
                    is Resource.Error -> ErrorLogger.logError(it.error.message)
                    is Resource.Loading -> Unit
                }
            }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        // Retry reruns the same load for the tournament id in the arguments.
        binding.stateViewTable.setRetryMethod { callOperations() }
        (parentFragment as? TournamentFragment)?.let {
            // The inset is borrowed from a parent TournamentFragment when nested inside one.
            // Otherwise it falls back to 0.
            adapter.topInset = it.topInset
        } ?: run { adapter.topInset = 0 }
        binding.recyclerViewTable.adapter = adapter
        binding.recyclerViewTable.attachSnapHelper()
    }

    override fun callOperations() {
        viewModel.load(tournamentId)
    }

    companion object {
        private const val EXTRA_TOURNAMENT_ID = "tournament_id"

        /**
         * The id is stored under the private key, which is the only place tournamentId can read it
         * from.
         */
        fun newInstance(tournamentId: Int): TournamentTableFragment {
            val args = bundleOf(EXTRA_TOURNAMENT_ID to tournamentId)
            val fragment = TournamentTableFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
