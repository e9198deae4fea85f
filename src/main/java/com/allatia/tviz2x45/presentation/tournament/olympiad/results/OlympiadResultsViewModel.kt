/*
 * Feeds a results screen with paged tournament matches and with load-state events, both as
 * LiveData. `loadResults` gives the inherited `launchPagingData` a block that runs the use case
 * for one tournament and wraps each match for the results list, targeting `resultsState`.
 * `submitLoadStates` passes the list's `CombinedLoadStates` on to the inherited `postLoadState`,
 * which targets `eventState`.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.allatia.tviz2x45.domain.usecase.feed.GetTournamentResultsUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.map
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.feed.results.ResultItem

class OlympiadResultsViewModel(
    private val resultsUseCase: GetTournamentResultsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
    private val resultsState = MutableLiveData<PagingData<ResultItem>>()
    val results: LiveData<PagingData<ResultItem>> = resultsState

    private val eventState = MutableLiveData<Resource<Unit>>()
    val events: LiveData<Resource<Unit>> = eventState

    /**
     * The caller passes in the adapter's combined load states; `events` is the only output of this
     * method.
     */
    fun submitLoadStates(loadStates: CombinedLoadStates) {
        postLoadState(eventState, loadStates)
    }

    fun loadResults(tournamentId: Int) {
        launchPagingData(resultsState) {
            // Mapping each match to a one-element list keeps the item count unchanged. For
            // example, a page of 3 matches becomes 3 `ResultItem.Tournament` entries.
            resultsUseCase.execute(
                GetTournamentResultsUseCase.Params(
                    tournamentId = tournamentId
                )
            ).map { pagingData ->
                pagingData.flatMap { match ->
                    listOf(ResultItem.Tournament(match))
                }
            }
        }
    }
}
