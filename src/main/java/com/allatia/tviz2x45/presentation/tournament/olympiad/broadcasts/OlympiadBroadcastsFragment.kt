/*
 * Shows a tournament's broadcasts as a date ribbon above a paged list, backed by a view model.
 * loadData asks for the tournament's broadcast dates. When they arrive, setupDates fills the
 * ribbon and picks a date, and the ribbon's listener loads that day's broadcasts into the adapter.
 * Subscriptions are reloaded on each start and handed to the adapter. The adapter's load states
 * flow back through the view model into the state flipper.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.broadcasts

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOlympiadBroadcastsBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsAdapter
import com.allatia.tviz2x45.presentation.views.CalendarRibbonView
import java.time.LocalDate
import javax.inject.Inject
import com.allatia.tviz2x45.logging.logError
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter

class OlympiadBroadcastsFragment : BaseFragment(R.layout.fragment_olympiad_broadcasts) {

    companion object {
        fun newInstance(tournamentId: Int) = OlympiadBroadcastsFragment().apply {
            arguments = bundleOf("tournament_id" to tournamentId)
        }
    }

    private val viewModel: OlympiadBroadcastsViewModel by appViewModels()

    /**
     * getInt on a present bundle returns 0 for a missing key, so requireNotNull only fails when
     * the fragment has no arguments at all.
     */
    private val tournamentId: Int by lazy {
        requireNotNull(arguments?.getInt("tournament_id"))
    }

    private val binding by viewBinding(FragmentOlympiadBroadcastsBinding::bind)

    @Inject
    lateinit var broadcastsAdapter: BroadcastsAdapter

    override val screenName: String = AppScreen.TOURNAMENT_TRANSLATIONS.screenName

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)
            observeData(subscriptions) { subscriptionsResult ->
                if (subscriptionsResult !is Resource.Loading && subscriptionsResult !is Resource.Error && subscriptionsResult is Resource.Success) {
                    broadcastsAdapter.subscriptions = subscriptionsResult.data
                }
                if (subscriptionsResult !is Resource.Loading) {
                    if (subscriptionsResult is Resource.Error) {
                        logError(subscriptionsResult.error.throwable)
                    }
                }
            }
            observeData(broadcastDates) { result ->
                if (!result.isSuccess) {
                    binding.stateViewFlipperBroadcasts.setStateFromResult(result)
                }
                if (result is Resource.Success) {
                    setupDates(result.data)
                }
                if (result is Resource.Error) {
                    logError(result.error.throwable)
                }
            }
            observeData(broadcasts) {
                broadcastsAdapter.submitData(lifecycle, it)
            }
            observeData(loadStates, binding.stateViewFlipperBroadcasts::setStateFromResult)
        }
    }

    private fun setupDates(dates: List<LocalDate>) = with(binding) {
        if (dates.isNotEmpty()) {
            calendar.setDates(dates.map { CalendarRibbonView.CalendarDate(it, it == LocalDate.now()) })
            val selectedDate = viewModel.selectedDate
            // With no saved selection, the ribbon picks the nearest date and scrolls to it.
            // Otherwise the saved date is restored, skipping the assignment when the ribbon
            // already shows it.
            if (selectedDate == null) {
                val nearestDate = calendar.findNearestDate(dates)
                calendar.selectDate(nearestDate)
                calendar.postScrollToSelectedDate()
            } else if (calendar.selectedDate != selectedDate) {
                calendar.selectedDate = selectedDate
            }
        }
        // setupDates runs on every successful dates result; removing before adding keeps a single
        // listener registered, since bound references to the same receiver and function compare
        // equal.
        broadcastsAdapter.removeLoadStateListener(viewModel::updateLoadStates)
        broadcastsAdapter.addLoadStateListener(viewModel::updateLoadStates)
        rvBroadcasts.emptyView = emptyView
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            stateViewFlipperBroadcasts.setRetryMethod(::loadData)
            calendar.setOnDateSelectedListener { date ->
                rvBroadcasts.scrollToPosition(0)
                // The retry action is rebound to the chosen date, so a retry after a failed list
                // load reloads that day rather than the date list.
                stateViewFlipperBroadcasts.setRetryMethod { viewModel.loadBroadcasts(date, tournamentId) }
                viewModel.loadBroadcasts(date, tournamentId)
            }
            rvBroadcasts.apply {
                broadcastsAdapter.apply {
                    // PREVENT_WHEN_EMPTY delays restoring the scroll position until the paged
                    // adapter has items.
                    stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    onBroadcastClick = viewModel::onBroadcastCardClick
                    onChannelClick = viewModel::openChannels
                }
                // The footer's retry calls the paging adapter's retry, re-requesting only the
                // failed page.
                adapter = broadcastsAdapter.withLoadStateFooter(
                    RetryLoadStateAdapter { broadcastsAdapter.retry() }
                )
                itemAnimator = null
                attachSnapHelper()
                addLinearSpaceItemDecoration(R.dimen.my_feed_recycler_spacing)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Running on every onStart refreshes subscriptions whenever the screen becomes visible
        // again.
        viewModel.loadSubscriptions()
    }

    /**
     * Also the flipper's retry action until a date is selected.
     */
    override fun loadData() {
        viewModel.loadBroadcastDates(tournamentId)
    }


}
