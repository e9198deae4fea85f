/*
 * Shows a tournament's medal standings as one list built from several grouped tables.
 * callOperations asks the view model to load medals for the tournament id from the arguments.
 * onBindViewModel mirrors each result in the state view, logs errors, and on success sets column
 * widths and submits the flattened rows to the injected table adapter. onSetupLayout configures
 * that adapter before attaching it to the list.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.medals

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableGroupTitle
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOlympiadMedalsBinding
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.tournament.TournamentFragment
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableAdapter

class OlympiadMedalsFragment : BaseFragment(R.layout.fragment_olympiad_medals) {

    companion object {
        fun newInstance(tournamentId: Int) =
            OlympiadMedalsFragment().apply {
                arguments = bundleOf("tournament_id" to tournamentId)
            }
    }

    override val screenName = AppScreen.TOURNAMENT_MEDALS.screenName

    private val viewModel by appViewModels<OlympiadMedalsViewModel>()
    /**
     * getInt returns 0 for a missing key, so requireNotNull only fails when arguments itself is
     * null.
     */
    private val tournamentId by lazy { requireNotNull(arguments?.getInt("tournament_id")) }

    private val binding by viewBinding(FragmentOlympiadMedalsBinding::bind)

    @Inject
    lateinit var adapter: TournamentTableAdapter

    override fun onBindViewModel() {
        observeData(viewModel.medals) { result ->
            binding.stateView.setStateFromResult(result)

            if (result is Resource.Success) {
                val data = result.data

                // Only the first row of each table gets withTooltip; two tables of three and two
                // rows, with a title on the first only, become title, row(tooltip), row, row,
                // row(tooltip), row.
                adapter.columnWidths = data.columnWidths

                // Each table contributes its optional group title followed by its rows
                val rows = data.tables.flatMap { table ->
                    listOfNotNull(table.groupTitle?.let { TournamentTableGroupTitle(it) }) +
                        table.rows.mapIndexed { index, row -> row.copy(withTooltip = index == 0) }
                }

                adapter.submitRows(rows)
            }

            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.recyclerViewMedals.apply {
            attachSnapHelper()

            // The qualified reference is needed because inside apply the bare name adapter is the
            // RecyclerView's own property.
            this@OlympiadMedalsFragment.adapter.showHeader = true
            // Falls back to 0 when the parent is not a TournamentFragment.
            this@OlympiadMedalsFragment.adapter.topInset = (parentFragment as? TournamentFragment)?.topInset ?: 0

            adapter = this@OlympiadMedalsFragment.adapter
        }

        binding.stateView.setRetryMethod(::callOperations)
    }

    override fun callOperations() {
        viewModel.load(tournamentId)
    }
}
