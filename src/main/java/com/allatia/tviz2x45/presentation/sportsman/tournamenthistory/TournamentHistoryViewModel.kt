/*
 * Loads the tournament table of one sportsman and shows it to the screen through a read-only
 * LiveData. The screen observes tournamentHistory and calls loadTournamentHistory with the
 * sportsman's id. The base class's launchLoadData takes the use case's flow, after requireData,
 * and fills the private history holder from it.
 */
package com.allatia.tviz2x45.presentation.sportsman.tournamenthistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.sportsman.GetPlayerTableUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.TournamentTableData
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The tournaments a sportsman took part in, as one table. */
class TournamentHistoryViewModel @Inject constructor(
    private val getPlayerTableUseCase: GetPlayerTableUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Only this class can write to it; tournamentHistory is the same object typed as LiveData, so
     * observers can read but not post.
     */
    private val history = MutableLiveData<Resource<TournamentTableData>>()
    val tournamentHistory: LiveData<Resource<TournamentTableData>> = history

    /**
     * Each call starts a new load for the given id, and its result replaces the previous one in
     * tournamentHistory; nothing is returned to the caller.
     */
    fun loadTournamentHistory(sportsmanId: String) {
        launchLoadData(history, getPlayerTableUseCase.executeFlow(GetPlayerTableUseCase.Params(sportsmanId)).requireData())
    }
}
