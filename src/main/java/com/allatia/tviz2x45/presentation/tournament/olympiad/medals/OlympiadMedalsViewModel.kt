/*
 * Loads a tournament's table by id for the olympiad medals screen and shows it through a read-only
 * LiveData. It uses the same use case and result type as TournamentTableViewModel, so the two
 * screens get the same TournamentTableData.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.medals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentTableUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.TournamentTableData
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The medal table of an olympiad: the olympiad's tournament table. */
class OlympiadMedalsViewModel @Inject constructor(
    private val getTournamentTableUseCase: GetTournamentTableUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Only this class can write to it; medals is the same object seen as LiveData.
     */
    private val medalsData = MutableLiveData<Resource<TournamentTableData>>()
    val medals: LiveData<Resource<TournamentTableData>> = medalsData

    /**
     * Each call starts another load into medals, and the result replaces the earlier table;
     * nothing is returned.
     */
    fun load(tournamentId: Int) {
        launchLoadData(medalsData, getTournamentTableUseCase.executeFlow(GetTournamentTableUseCase.Params(tournamentId)).requireData())
    }
}
