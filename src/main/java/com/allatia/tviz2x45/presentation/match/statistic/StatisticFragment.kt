/*
 * Shows one match's statistics screen: shot panels for each team, a goal-icon row for each team,
 * the team logos and a list of match statistics. newInstance puts the match id and sport into the
 * arguments, and the lazy properties read them back. onSetupLayout attaches the three adapters and
 * the retry action. onBindViewModel watches the view model's statisticsResult and turns a Success
 * into rendered goal data and statistics rows. loadData starts a request only when no data is held
 * yet.
 */
package com.allatia.tviz2x45.presentation.match.statistic

import com.allatia.tviz2x45.presentation.match.statistic.recycler.IconsAdapter
import com.allatia.tviz2x45.presentation.match.statistic.recycler.MatchStatisticsAdapter
import android.os.Bundle
import androidx.core.view.isVisible
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.GoalStatisticsData
import com.allatia.tviz2x45.data.model.Sport
import com.allatia.tviz2x45.data.model.SportAlias
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.databinding.FragmentStatisticBinding
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.match.statistic.StatisticItem
import com.allatia.tviz2x45.presentation.match.statistic.StatisticViewModel
import com.allatia.tviz2x45.extensions.orDefault
import by.kirich1409.viewbindingdelegate.viewBinding

class StatisticFragment : BaseFragment(R.layout.fragment_statistic) {

    companion object {

        fun newInstance(
            matchId: String,
            sport: Sport?
        ): StatisticFragment {
            return StatisticFragment().apply {
                arguments = Bundle().apply {
                    putString("match_id", matchId)
                    putParcelable("sport", sport)
                }
            }
        }
    }

    @Inject
    lateinit var homeIconsAdapter: IconsAdapter

    /**
     * Feeds the away icon row, the only row made centre-aligned in onSetupLayout.
     */
    @Inject
    lateinit var awayIconsAdapter: IconsAdapter

    @Inject
    lateinit var matchStatisticsAdapter: MatchStatisticsAdapter

    private val binding by viewBinding(FragmentStatisticBinding::bind)
    private val viewModel by appViewModels<StatisticViewModel>()

    override val screenName: String = AppScreen.MATCH_STATISTICS.screenName

    private val matchId: String by lazy {
        arguments?.getString("match_id").orDefault()
    }

    private val sport: Sport? by lazy {
        arguments?.getParcelable("sport")
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)
            // The state view gets the result only while loading is flagged or on error. A Success
            // clears the flag after that update, so later results leave the state view alone until
            // a retry raises the flag again.
            observeData(statisticsResult) { statisticsResult ->
                if (isLoading() || statisticsResult.isError) {
                    binding.stateView.setStateFromResult(statisticsResult)
                }
                when (statisticsResult) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> Unit
                    is Resource.Success -> {
                        val combined = statisticsResult.value
                        setLoading(false)
                        renderStatistics(combined.goalStatistics)
                        matchStatisticsAdapter.submitItems(combined.matchStatistics)
                    }
                }
                // This second pass only logs the throwable of an Error. Loading and Success do
                // nothing here.
                when (statisticsResult) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> ErrorLogger.log(statisticsResult.error.throwable)
                    is Resource.Success -> Unit
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.recyclerViewHomeIcons.setAdapter(homeIconsAdapter)
        binding.recyclerViewAwayIcons.apply {
            awayIconsAdapter.isCenterAligned = true
            setAdapter(awayIconsAdapter)
        }
        binding.recyclerViewStatistics.apply {
            setAdapter(matchStatisticsAdapter)
            addLinearSpaceItemDecoration(R.dimen.statistics_item_margin)
        }
        binding.stateView.setRetryMethod {
            viewModel.setLoading(true)
            loadStatistics()
        }
    }

    private fun renderStatistics(goalStatistics: GoalStatisticsData) {
        // Panels show only for football or hockey when both teams have shots and goals. For
        // example, football with home shots 10 and goals 2 but away goals null gives false, so
        // both panels are hidden.
        val showXgStatistics = (sport?.alias == SportAlias.FOOTBALL || sport?.alias == SportAlias.HOCKEY) &&
                goalStatistics.home.shots != null &&
                goalStatistics.home.goals != null &&
                goalStatistics.away.shots != null &&
                goalStatistics.away.goals != null
        binding.shotsViewHome.isVisible = showXgStatistics
        binding.shotsViewAway.isVisible = showXgStatistics

        if (showXgStatistics) {
            binding.shotsViewHome.setContent(goalStatistics.home)
            binding.shotsViewAway.setContent(goalStatistics.away)
        }

        // Icons and logos are drawn whether or not the shot check passed. Each goal icon is
        // wrapped as a GoalItem.
        homeIconsAdapter.submitItems(goalStatistics.home.goalIcons.map(StatisticItem::GoalItem))
        awayIconsAdapter.submitItems(goalStatistics.away.goalIcons.map(StatisticItem::GoalItem))

        binding.imageViewHomeLogo.load(goalStatistics.home.teamLogo, placeholder = R.drawable.ic_no_logo)
        binding.imageViewAwayLogo.load(goalStatistics.away.teamLogo, placeholder = R.drawable.ic_no_logo)
    }

    fun loadStatistics() {
        viewModel.load(matchId)
    }

    /**
     * If the last result holds no data, a fresh load starts. Otherwise the held result is kept and
     * no new request is made.
     */
    override fun loadData() {
        if (viewModel.statisticsResult.value?.dataOrNull == null) {
            loadStatistics()
        }
    }
}
