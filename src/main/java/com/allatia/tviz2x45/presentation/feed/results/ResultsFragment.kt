/*
 * Shows a paged list of tournament results with an ad slot, using a ResultsViewModel obtained
 * through appViewModels. Data flows one way: view model LiveData is observed here and pushed into
 * the injected adapter or into the state flipper. User actions flow the other way, because adapter
 * callbacks are pointed at view model methods. The adapter's load states go back to the view model
 * through loadStateListener and return as resultState, which drives the flipper. newInstance puts
 * the collapse flag and tab height into arguments, and onSetupLayout reads them to position the
 * flipper.
 */
package com.allatia.tviz2x45.presentation.feed.results

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentResultsBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.results.recycler.ResultsAdapter
import com.allatia.tviz2x45.presentation.base.ChildWithCollapse
import com.allatia.tviz2x45.presentation.feed.FeedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import com.allatia.tviz2x45.logging.log
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.resolveAttribute
import javax.inject.Inject

class ResultsFragment : BaseFragment(R.layout.fragment_results), ChildWithCollapse {

    override val screenName: String = AppScreen.RESULTS_LIST.screenName

    private val viewModel: ResultsViewModel by appViewModels()

    @Inject
    lateinit var resultsAdapter: ResultsAdapter

    /**
     * Kept as one field so that the same lambda registered in onSetupLayout can be removed in
     * onDestroyView; a freshly created lambda would not match, and the listener would stay on the
     * adapter.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { viewModel.onLoadStateChanged(it) }

    /**
     * Non-null only while attached to a parent fragment that implements FeedListener.
     */
    var host: FeedListener? = null

    private val binding: FragmentResultsBinding by viewBinding(FragmentResultsBinding::bind)

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // submitData is given the fragment lifecycle, so collecting the submitted PagingData is
        // tied to that lifecycle.
        observeData(viewModel.pagingData) { result -> resultsAdapter.submitData(lifecycle, result) }
        observeData(viewModel.ad) { result ->
            when (result) {
                is Resource.Error -> {
                    // A failure still reaches the adapter as a failed Result, so the ad slot
                    // learns that loading ended; Loading is deliberately ignored.
                    resultsAdapter.deliverAd(Result.failure(result.throwable))
                    result.throwable.log()
                }
                is Resource.Success -> resultsAdapter.deliverAd(Result.success(result.data))
                is Resource.Loading -> Unit
            }
        }
        observeData(viewModel.resultState) { result ->
            binding.stateFlipper.setStateFromResult(result)
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        resultsAdapter.apply {
            // onBindAdsBanner calls loadAd, which starts a request only when no ad job is active,
            // so binding the banner repeatedly does not stack requests.
            onIndexClick = viewModel::openTab
            onMatchIdClick = viewModel::selectMatch
            onLeadershipClick = viewModel::onLeadershipClicked
            onBindAdsBanner = viewModel::loadAd
            addLoadStateListener(loadStateListener)
        }

        binding.stateFlipper.apply {
            // Reloads from the view model and also notifies the parent; host is null when the
            // parent is not a FeedListener, and the parent call is then skipped.
            setRetryMethod {
                viewModel.loadResults()
                host?.onRetry()
            }
            // Falls back to false when there are no arguments, for example when the fragment was
            // not created through newInstance.
            setCollapseStatesToTop(arguments?.getBoolean("stories_loaded") ?: false)
            // Example offset: a 56px action bar plus tabs_height 48 gives 104px; a missing
            // tabs_height counts as 0, so only the action bar height is used.
            val actionBarHeight = resources.getDimensionPixelSize(
                requireContext().resolveAttribute(android.R.attr.actionBarSize)
            )
            // toolbar + tabs
            setupWithCollapsingAppBar(verticalOffset = actionBarHeight + (arguments?.getInt("tabs_height") ?: 0))
        }

        binding.emptyStateView.setEmptyComment(R.string.results_state_empty_comment)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // The footer's retry goes to the adapter's own paging retry, unlike the flipper retry,
            // which starts a new load through the view model.
            adapter = resultsAdapter.withLoadStateFooter(
                footer = RetryLoadStateAdapter { resultsAdapter.retry() }
            )
            emptyView = binding.emptyView
            // The predicate is true only for visible item views.
            addLinearSpaceItemDecoration(space = R.dimen.margin_8) { _, view ->
                view.visibility == View.VISIBLE
            }
            attachSnapHelper()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? FeedListener)?.let { host = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment, which outlives its view; without removal, each new
        // view setup would register another listener.
        resultsAdapter.removeLoadStateListener(loadStateListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the parent reference set in onAttach so it is not used after detaching.
        host = null
    }

    override fun setCollapseStatesToTop(value: Boolean) {
        // Goes through binding, so it relies on the view existing when called.
        binding.stateFlipper.setCollapseStatesToTop(value)
    }

    override fun loadData() {
        // pagingData stays null until loadResults first posts a value, so repeated calls do not
        // restart paging once data exists.
        if (viewModel.pagingData.value == null) {
            viewModel.loadResults()
        }
    }

    companion object {
        fun newInstance(collapseStatesToTop: Boolean, tabsHeight: Int): ResultsFragment = ResultsFragment().apply {
            arguments = bundleOf(
                "stories_loaded" to collapseStatesToTop,
                "tabs_height" to tabsHeight
            )
        }
    }
}
