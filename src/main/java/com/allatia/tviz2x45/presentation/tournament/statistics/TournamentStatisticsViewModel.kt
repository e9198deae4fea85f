/*
 * Loads a tournament's statistics by id and shows them as rows of cells through a LiveData that
 * the screen reads with statistics(). The nested list has the shape that
 * TournamentStatisticsAdapter.submit takes.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentStatisticsUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The statistics tables of a tournament, as rows of cells. */
class TournamentStatisticsViewModel @Inject constructor(
    private val getTournamentStatisticsUseCase: GetTournamentStatisticsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * The outer list holds the rows and each inner list holds one row's cells.
     */
    private val statisticsData = MutableLiveData<Resource<List<List<StatisticsTableItem>>>>()

    /**
     * A function and not a property, but it returns the same LiveData object on every call.
     */
    fun statistics(): LiveData<Resource<List<List<StatisticsTableItem>>>> = statisticsData

    /**
     * Each call starts a new load for the id, and its result replaces the earlier tables in
     * statisticsData.
     */
    fun loadStatistics(tournamentId: Int) {
        launchLoadData(statisticsData, getTournamentStatisticsUseCase.executeFlow(GetTournamentStatisticsUseCase.Params(tournamentId)).requireData())
    }
}
