/*
 * Shows a match's home and away player lists as two tabs of a ViewPager2. newInstance stores the
 * match id, both teams and a football flag as arguments. callOperations asks the view model for
 * players, and each result from the observed matchPlayers stream updates the state layout and
 * reaches setTeams. The first success builds the pager adapter and tab mediator, and later
 * successes push new players into the existing TeamFragment pages.
 */
package com.allatia.tviz2x45.presentation.match.teams

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchPlayersData
import com.allatia.tviz2x45.data.model.TeamInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentTeamsBinding
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.match.teams.team.TeamFragment
import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.orFalse
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import utils.TeamTabUtils

class TeamsFragment : BaseFragment(R.layout.fragment_teams) {

    private val binding by viewBinding(FragmentTeamsBinding::bind)
    private val viewModel: TeamsViewModel by appViewModels()

    override val screenName = AppScreen.MATCH_PLAYERS.screenName

    private val matchId: String by lazy { arguments?.getString(MATCH_ID_KEY).orDefault() }
    private val homeTeam: TeamInfo? by lazy { arguments?.getParcelable(HOME_TEAM_KEY) }
    private val awayTeam: TeamInfo? by lazy { arguments?.getParcelable(AWAY_TEAM_KEY) }
    private val isMatchFootball: Boolean by lazy { arguments?.getBoolean(IS_MATCH_FOOTBALL_KEY).orFalse() }
    private var tabMediator: TabLayoutMediator? = null

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.matchPlayers) { result ->
            if (viewModel.isPending || result.isError)
                binding.stateLayout.setStateFromResult(result)
            if (result is Resource.Success) {
                setTeams(result.value)
                viewModel.isPending = false
            }
            if (result is Resource.Error) ErrorLogger.log(result.exception.message)
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.stateLayout.setRetryMethod { callOperations() }
        // With swiping off, pages change only by tapping a tab through the mediator.
        binding.viewPager.isUserInputEnabled = false
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        // Clearing the adapter makes setTeams see null on a recreated view, so it builds a fresh
        // adapter and mediator there.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private fun setTeams(matchPlayersData: MatchPlayersData) {
        val currentAdapter = binding.viewPager.adapter
        val fragments = childFragmentManager.fragments
        // The position in childFragmentManager.fragments picks the side: index 0 gets home players
        // and every other index gets away. Entries that are not TeamFragment are skipped by the
        // safe cast.
        if (currentAdapter != null) {
            // Pages already exist: hand the new players to them
            fragments.forEachIndexed { position, fragment ->
                if (position == 0) (fragment as? TeamFragment)?.updatePlayers(matchPlayersData.home)
                else (fragment as? TeamFragment)?.updatePlayers(matchPlayersData.away)
            }
        } else {
            // Two pages: position 0 builds the home page with isFromHomeClub true, and position 1
            // builds the away page with false.
            binding.viewPager.adapter = TabsPagerAdapter(this, 2) { position ->
                val (team, isFromHomeClub) = if (position == 0) matchPlayersData.home to true else matchPlayersData.away to false
                TeamFragment.newInstance(team, isMatchFootball, isFromHomeClub)
            }
            // Tab content comes from the TeamInfo arguments, not from the loaded players. If that
            // team is null, the tab is left unbound.
            tabMediator = TabLayoutMediator(binding.teamsTabLayout.tabLayout, binding.viewPager) { tab, position ->
                val team = if (position == 0) homeTeam else awayTeam
                team?.let {
                    TeamTabUtils.bind(tab, it, binding.teamsTabLayout::wrapTabLayoutHeight)
                }
            }.also { it.attach() }
        }
    }

    /**
     * Requests players every time, unlike callOperations.
     */
    fun reload() {
        viewModel.loadMatchPlayers(matchId)
    }

    override fun callOperations() {
        // Loads only when the current value holds no data, so players that are already loaded are
        // not fetched again. The state layout's retry also goes through here.
        if (viewModel.matchPlayers.value?.dataOrNull == null) {
            viewModel.loadMatchPlayers(matchId)
        }
    }

    companion object {
        private const val MATCH_ID_KEY = "match_id"
        private const val HOME_TEAM_KEY = "home_team"
        private const val AWAY_TEAM_KEY = "away_team"
        private const val IS_MATCH_FOOTBALL_KEY = "is_match_football"

        fun newInstance(matchId: String, home: TeamInfo?, away: TeamInfo?, isMatchFootball: Boolean) =
            TeamsFragment().apply {
                arguments = Bundle().apply {
                    putString(MATCH_ID_KEY, matchId)
                    putParcelable(HOME_TEAM_KEY, home)
                    putParcelable(AWAY_TEAM_KEY, away)
                    putBoolean(IS_MATCH_FOOTBALL_KEY, isMatchFootball)
                }
            }
    }
}
