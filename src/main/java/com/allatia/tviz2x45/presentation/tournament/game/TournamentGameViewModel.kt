/*
 * Loads a tournament's tours and the matches of a chosen tour into LiveData wrapped in Resource,
 * and routes user actions to navigation. Tours are loaded per tournamentId through loadTours.
 * Matches are loaded per selected tour through loadMatches, which keeps its running job so that a
 * newer selection replaces the older load. Opening a broadcast first checks sign-in and sends
 * users who are not signed in to the auth dialog. Reminder calls pass straight through to their
 * use cases.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.TournamentMatchItem
import com.allatia.tviz2x45.data.model.TournamentTours
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentGamesWithDatesMatchUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentToursUseCase
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class TournamentGameViewModel @Inject constructor(
    private val getTournamentToursUseCase: GetTournamentToursUseCase,
    private val getTournamentGamesWithDatesMatchUseCase: GetTournamentGamesWithDatesMatchUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    private val tournamentDestinations: TournamentDestinations,
    private val isSignedInUseCase: IsSignedInUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    /**
     * Returns the use case's result directly, so the caller decides how to react to it.
     */
    fun toggleReminder(ppv: ListPpv): ToggleReminderUseCase.Result {
        return toggleReminderUseCase(ToggleReminderUseCase.Params(ppv))
    }

    fun isReminderSet(olympiadItemId: Int) = isReminderSetUseCase(olympiadItemId)

    private val _tours = MutableLiveData<Resource<TournamentTours>>()
    val tours: LiveData<Resource<TournamentTours>> = _tours

    private val _matches = MutableLiveData<Resource<List<TournamentMatchItem>>>()
    val matches: LiveData<Resource<List<TournamentMatchItem>>> = _matches

    /**
     * launchLoadData from the base class feeds the use case's flow into _tours; unlike
     * loadMatches, no earlier job is cancelled here.
     */
    fun loadTours(tournamentId: Int) {
        launchLoadData(
            liveData = _tours,
            paramsFlow = getTournamentToursUseCase.executeFlow(
                GetTournamentToursUseCase.Params(tournamentId)
            )
        )
    }

    fun openBroadcast(matchId: Int) {
        // The sign-in check runs inside a viewModelScope coroutine, so navigation happens only
        // after the check returns, and it is dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            if (isSignedInUseCase.execute(EmptyParams)) {
                navigate(tournamentDestinations.broadcast(matchId))
            } else {
                navigate(tournamentDestinations.authDialog(AuthDialogTarget.BROADCAST))
            }
        }
    }

    fun openMatch(matchId: String) {
        navigate(tournamentDestinations.match(matchId))
    }

    /**
     * Holds the Job returned by the latest launchLoadData call for matches; it is null until the
     * first loadMatches call.
     */
    private var matchesJob: Job? = null
    fun loadMatches(tournamentId: Int, tourId: String) {
        // Drop the load of a previously selected tour before starting the new one
        matchesJob?.cancel()
        matchesJob = launchLoadData(
            liveData = _matches,
            paramsFlow = getTournamentGamesWithDatesMatchUseCase.executeFlow(
                GetTournamentGamesWithDatesMatchUseCase.Params(
                    tournamentId,
                    tourId,
                )
            ).requireData(),
        )
    }
}
