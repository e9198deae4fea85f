/*
 * Loads the standings of one tournament by id and shows them through the read-only LiveData
 * returned by tableData. It uses the same use case and result type as OlympiadMedalsViewModel.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentTableUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.TournamentTableData
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import javax.inject.Inject

/** The standings of a tournament. */
class TournamentTableViewModel @Inject constructor(
    private val getTournamentTableUseCase: GetTournamentTableUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Only this class writes to it; tableData returns the same object as LiveData.
     */
    private val table = MutableLiveData<Resource<TournamentTableData>>()

    fun tableData(): LiveData<Resource<TournamentTableData>> = table

    /**
     * Each call starts a new load for the id, and its result replaces the earlier table.
     */
    fun load(tournamentId: Int) {
        launchLoadData(table, getTournamentTableUseCase.executeFlow(GetTournamentTableUseCase.Params(tournamentId)).requireData())
    }
}
