/*
 * Shows a match's event timeline in a RecyclerView fed by the view model's events stream.
 * newInstance packs the match id, both teams and the football flag into arguments, and the lazy
 * properties read them back. onSetupLayout hands the logos and the flag to the adapter and wires
 * the retry action. onBindViewModel pushes each successful list into the adapter. The view model's
 * isRefreshing flag is set by retry and cleared on success, and it decides whether non-success
 * states reach the state view.
 */
package com.allatia.tviz2x45.presentation.match.timeline

import com.allatia.tviz2x45.presentation.match.timeline.recycler.TimelineAdapter
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TeamInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentTimelineBinding
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.orFalse

class TimelineFragment : BaseFragment(R.layout.fragment_timeline) {

    private val binding: FragmentTimelineBinding by viewBinding(FragmentTimelineBinding::bind)

    override val screenName: String = AppScreen.MATCH_EVENTS.screenName

    private val viewModel: TimelineViewModel by appViewModels()

    /**
     * Lazy, so arguments are read on first use, after newInstance has set them.
     */
    private val matchId: String by lazy { arguments?.getString("match_id").orDefault() }
    private val homeTeam: TeamInfo? by lazy { arguments?.getParcelable("home_team") }
    private val awayTeam: TeamInfo? by lazy { arguments?.getParcelable("away_team") }
    private val isMatchFootball: Boolean by lazy { arguments?.getBoolean("is_match_football").orFalse() }

    @Inject
    lateinit var timelineAdapter: TimelineAdapter

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // The state view is updated only on success or during a retry. Loading and error states
        // from other reloads leave the current list on screen.
        observeData(viewModel.events) { state ->
            if (viewModel.isRefreshing || state.isSuccess) binding.stateView.setStateFromResult(state)
            if (state is Resource.Success) {
                timelineAdapter.submitList(state.value)
                // Clearing the flag after success hides later non-success states from the state
                // view again.
                viewModel.isRefreshing = false
            }
            // Errors are logged whether or not the state view shows them.
            if (state is Resource.Error) ErrorLogger.log(state.error.message)
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        // These are set before the adapter is attached, so the first bind already has the logos
        // and the flag.
        timelineAdapter.setHomeLogoUrl(homeTeam?.logoUrl)
        timelineAdapter.setAwayLogoUrl(awayTeam?.logoUrl)
        timelineAdapter.setFootball(isMatchFootball)

        binding.recyclerViewEvents.adapter = timelineAdapter
        binding.recyclerViewEvents.attachSnapHelper()

        binding.stateView.setRetryMethod {
            // The flag is set before loading so that both the loading state and the result reach
            // the state view.
            viewModel.isRefreshing = true
            viewModel.loadEvents(matchId)
        }
    }

    override fun loadData() {
        // A reload is skipped when the current events value already carries data, so a cached list
        // is reused.
        if (viewModel.events.value?.dataOrNull == null) viewModel.loadEvents(matchId)
    }

    /**
     * Reloads without setting isRefreshing, so only a success changes the state view.
     */
    fun loadEvents() {
        viewModel.loadEvents(matchId)
    }

    companion object {
        /**
         * The argument keys must match those used by the lazy readers above.
         */
        fun newInstance(matchId: String, homeTeam: TeamInfo?, awayTeam: TeamInfo?, isMatchFootball: Boolean) = TimelineFragment().apply {
            arguments = Bundle().apply {
                putString("match_id", matchId)
                putParcelable("home_team", homeTeam)
                putParcelable("away_team", awayTeam)
                putBoolean("is_match_football", isMatchFootball)
            }
        }
    }
}
