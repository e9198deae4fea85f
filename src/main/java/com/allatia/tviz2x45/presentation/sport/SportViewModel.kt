/*
 * Backs the sport screen. Each load call starts a use-case flow and feeds its Resource states into
 * one LiveData for dates, banners, user or tournaments, which the screen observes. Navigation
 * methods map clicks to SportDestinations, and opening a broadcast depends on sign-in. Reminder
 * checks and toggles pass straight to their use cases and return the result to the caller.
 */
package com.allatia.tviz2x45.presentation.sport

import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserFlowUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.MatchBannersWrapper
import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.usecase.feed.GetMatchBannersUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.SportDestinations
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.GetMatchDatesUseCase
import com.allatia.tviz2x45.domain.usecase.GetTournamentsBySportUseCase
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

class SportViewModel @Inject constructor(
    private val getMatchDatesUseCase: GetMatchDatesUseCase,
    private val getMatchBannersUseCase: GetMatchBannersUseCase,
    private val getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
    private val getTournamentsBySportUseCase: GetTournamentsBySportUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val sportDestinations: SportDestinations,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(
    analyticsManager = analyticsManager
) {

    /**
     * Each private MutableLiveData is exposed read-only through the paired public LiveData, so
     * only this class posts states.
     */
    private val mutableMatchDates: MutableLiveData<Resource<List<LocalDate>>> = MutableLiveData()
    val matchDates: LiveData<Resource<List<LocalDate>>> = mutableMatchDates

    private val mutableMatchBanners: MutableLiveData<Resource<MatchBannersWrapper>> = MutableLiveData()
    val matchBanners: LiveData<Resource<MatchBannersWrapper>> = mutableMatchBanners

    private val mutableUser: MutableLiveData<Resource<User>> = MutableLiveData()
    val user: LiveData<Resource<User>> = mutableUser

    private val mutableTournaments: MutableLiveData<Resource<List<SportTournaments>>> = MutableLiveData()
    val tournaments: LiveData<Resource<List<SportTournaments>>> = mutableTournaments

    /**
     * Holds the latest banner load so the next request can cancel it.
     */
    private var bannersJob: Job? = null

    /**
     * Returns directly without a coroutine, so it can be called while binding rows.
     */
    fun isReminderSet(ppvId: Int): Boolean {
        return isReminderSetUseCase(ppvId)
    }

    fun loadMatchBanners(date: LocalDate, offset: Int, limit: Int) {
        // Cancelling first stops an older date or page from posting after a newer request and
        // overwriting its result.
        bannersJob?.cancel()

        val params = GetMatchBannersUseCase.Params(date, offset, limit)
        val useCase = getMatchBannersUseCase.executeFlow(params).requireData()
        bannersJob = launchLoadData(mutableMatchBanners, useCase)
    }

    /**
     * Unlike banners, these loads keep no job, so overlapping calls each run to completion and
     * post their own states.
     */
    fun loadMatchDates(fromDate: LocalDate) {
        launchLoadData(mutableMatchDates, getMatchDatesUseCase.executeFlow(GetMatchDatesUseCase.Params(fromDate)).requireData())
    }

    fun loadTournaments() {
        launchLoadData(mutableTournaments, getTournamentsBySportUseCase.executeFlow(EmptyParams).requireData())
    }

    fun loadUser() {
        launchLoadData(mutableUser, getStoredUserFlowUseCase.execute(EmptyParams).requireData())
    }

    /**
     * Sign-in is checked inside viewModelScope. Signed-out users go to sign-in instead of the
     * broadcast, and the returned Job lets callers cancel or join the check.
     */
    fun openBroadcast(id: Int): Job {
        return viewModelScope.launch {
            if (isSignedInUseCase.execute(EmptyParams)) {
                navigate(sportDestinations.openBroadcast(id))
            } else {
                navigate(sportDestinations.openSignIn())
            }
        }
    }

    fun openMatch(matchId: String) {
        navigate(sportDestinations.openMatch(matchId))
    }

    fun openMatchList() {
        navigate(sportDestinations.openMatchList())
    }

    fun openTournament(id: Int) {
        navigate(sportDestinations.openTournament(id))
    }

    fun openSportsHome() {
        navigate(sportDestinations.openSportsHome())
    }

    /**
     * Returns the use case's result to the caller; no LiveData is updated here.
     */
    fun toggleReminder(ppv: ListPpv): ToggleReminderUseCase.Result {
        return toggleReminderUseCase.toggle(ToggleReminderUseCase.Params(ppv))
    }

    fun trackSportView() {
        analyticsManager.trackScreenOnce()
    }
}
