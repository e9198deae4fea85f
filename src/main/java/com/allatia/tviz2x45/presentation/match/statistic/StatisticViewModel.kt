/*
 * Loads a match's combined statistics into statisticsResult by match id. It also keeps a loading
 * flag that the screen reads with isLoading and writes with setLoading. load never touches that
 * flag, so the screen alone decides when it is true.
 */
package com.allatia.tviz2x45.presentation.match.statistic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.match.GetMatchCombinedStatisticsUseCase
import com.allatia.tviz2x45.domain.usecase.match.GetMatchCombinedStatisticsUseCase.CombinedMatchStatistics
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The statistics of a match: goals and shots of both teams, and the statistics table. */
class StatisticViewModel @Inject constructor(
    private val getMatchCombinedStatisticsUseCase: GetMatchCombinedStatisticsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val statisticsResultMutable = MutableLiveData<Resource<CombinedMatchStatistics>>()
    val statisticsResult: LiveData<Resource<CombinedMatchStatistics>> = statisticsResultMutable

    /** True until statistics are shown, and again while a retry runs. */
    private var loading = true

    fun isLoading(): Boolean = loading

    /**
     * The only writer of the flag. The screen calls it around showing data and around retries.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /**
     * A retry calls this again with the same id, and its results go to the same LiveData.
     * requireData is applied to the use case's flow before launchLoadData publishes it.
     */
    fun load(matchId: String) {
        launchLoadData(
            statisticsResultMutable,
            getMatchCombinedStatisticsUseCase.executeFlow(GetMatchCombinedStatisticsUseCase.Params(matchId)).requireData()
        )
    }
}
