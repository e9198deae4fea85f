/*
 * Shows a tournament's results as a paged list with a retry footer. callOperations asks the view
 * model to load results for the tournament id from the arguments. Each emitted page goes to the
 * injected ResultsAdapter, whose load states are passed back to the view model, and the view
 * model's events drive the state view.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.results

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOlympiadResultsBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.results.recycler.ResultsAdapter
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter

class OlympiadResultsFragment : BaseFragment(R.layout.fragment_olympiad_results) {

    companion object {
        fun newInstance(tournamentId: Int) =
            OlympiadResultsFragment().apply {
                arguments = bundleOf("tournament_id" to tournamentId)
            }
    }

    override val screenName = AppScreen.TOURNAMENT_RESULTS.screenName

    private val viewModel by appViewModels<OlympiadResultsViewModel>()

    /**
     * getInt yields 0 for a missing key, so this throws only when arguments is null.
     */
    private val tournamentId by lazy { requireNotNull(arguments?.getInt("tournament_id")) }

    private val binding by viewBinding(FragmentOlympiadResultsBinding::bind)

    @Inject
    lateinit var resultsAdapter: ResultsAdapter

    override fun onBindViewModel() {
        observeNavigation(viewModel)

        observeData(viewModel.results) { page ->
            resultsAdapter.submitData(lifecycle, page)
        }

        observeData(viewModel.events) {
            binding.stateView.setStateFromResult(it)
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.stateView.setRetryMethod(::callOperations)

        // Removing first keeps a repeated setup from registering the listener twice; bound
        // references to the same receiver and function compare equal.
        resultsAdapter.removeLoadStateListener(viewModel::submitLoadStates)
        resultsAdapter.addLoadStateListener(viewModel::submitLoadStates)

        binding.emptyState.setEmptyComment(R.string.results_state_empty_comment)

        with(binding.recyclerView) {
            setHasFixedSize(true)

            // The footer's retry calls the adapter's own retry, not callOperations.
            adapter = resultsAdapter.withLoadStateFooter(
                RetryLoadStateAdapter(resultsAdapter::retry),
            )

            emptyView = binding.emptyView

            addLinearSpaceItemDecoration(R.dimen.margin_8)

            attachSnapHelper()
        }
    }

    override fun callOperations() {
        viewModel.loadResults(tournamentId)
    }
}
