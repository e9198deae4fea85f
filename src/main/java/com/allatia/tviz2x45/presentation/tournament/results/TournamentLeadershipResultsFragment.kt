/*
 * Shows a tournament's leadership results table and, when a pay-per-view broadcast is passed in, a
 * card that either offers a matching subscription or links to the broadcast. newInstance packs the
 * arguments into a bundle, and they are read lazily here. callOperations asks the view model for
 * results, and the results observer fills the table adapter. When results load with a ppv,
 * subscriptions are requested next, and their result drives both the state view and
 * applySubscriptions.
 */
package com.allatia.tviz2x45.presentation.tournament.results

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.databinding.FragmentTournamentLeadershipResultsBinding
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.tournament.TournamentFragment
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableAdapter
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.logging.log
import com.allatia.tviz2x45.data.Resource

class TournamentLeadershipResultsFragment : BaseFragment(R.layout.fragment_tournament_leadership_results) {
    private val isFullscreen = false

    private val binding by viewBinding(FragmentTournamentLeadershipResultsBinding::bind)
    /**
     * Throws only if the fragment has no arguments at all; a bundle missing the key gives 0 rather
     * than failing.
     */
    private val tournamentId: Int by lazy { requireNotNull(arguments?.getInt(ARG_LEADERSHIP_TOURNAMENT_ID)) }
    private val tourId: String? by lazy { arguments?.getString(ARG_TOUR_ID) }
    private val disciplineId: String? by lazy { arguments?.getString(ARG_DISCIPLINE_ID) }
    private val ppv: ListPpv? by lazy { arguments?.getParcelable(ARG_PPV) }

    private val viewModel: TournamentLeadershipResultsViewModel by appViewModels()

    @Inject
    lateinit var adapter: TournamentTableAdapter

    companion object {
        private const val ARG_LEADERSHIP_TOURNAMENT_ID = "leadership_tournament_id"
        private const val ARG_DISCIPLINE_ID = "discipline_id"
        private const val ARG_TOUR_ID = "tour_id"
        private const val ARG_PPV = "ppv"

        fun newInstance(
            tournamentId: Int,
            disciplineId: String? = null,
            tourId: String? = null,
            ppv: ListPpv? = null,
        ) =
            TournamentLeadershipResultsFragment().apply {
                arguments = bundleOf(
                    ARG_LEADERSHIP_TOURNAMENT_ID to tournamentId,
                    ARG_TOUR_ID to tourId,
                    ARG_DISCIPLINE_ID to disciplineId,
                    ARG_PPV to ppv,
                )
            }
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigation(viewModel)
        observeData(results) {
            // Only unfinished states go to the state view here, so a success with a ppv leaves the
            // screen loading until subscriptions finish.
            if (it.isFinished.not()) binding.stateView.setStateFromResult(it)
            when (it) {
                is Resource.Success -> {
                    // From here on, retry reloads subscriptions instead of results.
                    if (ppv != null) {
                        viewModel.loadSubscriptions()
                        binding.stateView.retryMethod = viewModel::loadSubscriptions
                    } else {
                        binding.stateView.setStateFromResult(it)
                    }
                    // Tables are flattened into one row list, so two tables of 3 and 2 rows give 5
                    // rows, with tooltips at positions 0 and 3.
                    adapter.columnWidths = it.data.columnWidths
                    // Only the first row of each table gets the tooltip
                    adapter.submitRows(it.data.tables.flatMap { rows -> rows.rows.mapIndexed { i, row -> row.copy(withTooltip = i == 0) } })
                }
                is Resource.Error -> {
                    binding.stateView.setStateFromResult(it)
                    it.throwable.log()
                }
                else -> Unit
            }
        }
        observeData(subscriptions) {
            // Every subscription state, loading included, replaces whatever the results observer
            // last set.
            binding.stateView.setStateFromResult(it)
            when (it) {
                is Resource.Success -> applySubscriptions(it.data)
                is Resource.Error -> it.throwable.log()
                else -> Unit
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) = with(binding) {
        // Without a ppv, subscriptions are never loaded and applySubscriptions never runs, so the
        // card must be hidden up front.
        if (ppv == null) viewBroadcastSubscriptionCard.root.isVisible = false
        stateView.retryMethod = ::callOperations
        recyclerViewTable.adapter = adapter.apply {
            // Falls back to 0 when the parent is not a TournamentFragment or is absent.
            topInset = (parentFragment as? TournamentFragment)?.topInset ?: 0

            onSportsmanClickListener = {
                viewModel.onSportsmanClick(tournamentId, it)
            }
        }
        binding.recyclerViewTable.attachSnapHelper()
    }

    /**
     * Refreshes only the subscription card; the results table is left as it is.
     */
    fun reloadSubscriptions() {
        viewModel.loadSubscriptions()
    }

    override fun callOperations() = with(viewModel) {
        loadLeadershipResults(tournamentId, tourId, disciplineId)
    }

    /**
     * Chooses one of three cases: a subscription matching the ppv gives a subscribe offer, a ppv
     * with no match gives a live-broadcast card, and no ppv hides the card.
     */
    private fun applySubscriptions(subscriptions: List<SubscriptionInfo>) = with(binding) {
        viewBroadcastSubscriptionCard.run {
            ppv?.findMatchingSubscription(subscriptions)?.let { subscription ->
                root.isVisible = true
                title.text = requireContext().getString(R.string.broadcast_card_subscription_rationale)
                // The card can be filled again on a later load, so this clears the play icon that
                // the broadcast case may have set.
                button.icon = null
                // Price is the subscription's minimum Google price followed by the ruble symbol.
                button.text = requireContext().getString(
                    R.string.broadcast_card_subscription_button,
                    subscription.price.google.min,
                    requireContext().getString(R.string.ruble_symbol)
                )
                button.setOnClickListener { viewModel.onSubscribeClick(subscription) }
            } ?: ppv?.let { ppv ->
                root.isVisible = ppv.state != ListPpv.State.ANNOUNCE
                title.text = requireContext().getString(R.string.match_subscription_card_broadcast_live, ppv.title)
                button.setIconResource(R.drawable.ic_play_small)
                button.text = requireContext().getString(R.string.match_subscription_card_broadcast_button_watch)
                button.setOnClickListener { viewModel.onWatchBroadcastClick(ppv.id) }
            } ?: run { root.isVisible = false }
        }
    }
}
