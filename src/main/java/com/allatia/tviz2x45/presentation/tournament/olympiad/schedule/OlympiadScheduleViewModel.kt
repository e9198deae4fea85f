/*
 * Holds the schedule screen's state and forwards user actions to use cases. Match dates and
 * per-date schedules are loaded through launchLoadData into two LiveData streams that the fragment
 * observes. selectedDate remembers the last date requested, so a later render of the dates can
 * restore it. Reminder calls run synchronously and return their result directly, while opening a
 * broadcast checks sign-in inside a coroutine before navigating.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.domain.usecase.GetMatchDatesUseCase
import com.allatia.tviz2x45.domain.usecase.GetOlympiadScheduleUseCase
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.utils.requireData

class OlympiadScheduleViewModel @Inject constructor(
    private val getMatchDatesUseCase: GetMatchDatesUseCase,
    private val getOlympiadScheduleUseCase: GetOlympiadScheduleUseCase,
    private val destinations: Destinations,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    private val mutableDates = MutableLiveData<Resource<List<LocalDate>>>()
    val dates: LiveData<Resource<List<LocalDate>>> = mutableDates

    private val mutableSchedule = MutableLiveData<Resource<List<OlympiadSchedule>>>()
    val schedule: LiveData<Resource<List<OlympiadSchedule>>> = mutableSchedule

    /**
     * Tracks only the per-date schedule request; the dates request is not kept here.
     */
    private var loadJob: Job? = null

    /**
     * Written only by loadScheduleForDate, before its request starts, so it holds the requested
     * date even if that load fails.
     */
    var selectedDate: LocalDate? = null
        private set

    fun toggleReminder(ppv: ListPpv): ToggleReminderUseCase.Result {
        return toggleReminderUseCase(ToggleReminderUseCase.Params(ppv))
    }

    fun isReminderSet(id: Int): Boolean {
        return isReminderSetUseCase(id)
    }

    /**
     * Fetches the tournament's dates, not its schedule; the fragment requests a schedule once a
     * date is chosen from these.
     */
    fun loadSchedule(tournamentId: Int) {
        launchLoadData(
            mutableDates,
            getMatchDatesUseCase.executeFlow(GetMatchDatesUseCase.Params(null, listOf(tournamentId), 100)).requireData()
        )
    }

    fun loadScheduleForDate(tournamentId: Int, date: LocalDate) {
        selectedDate = date
        // Drop the request for the previously selected date
        loadJob?.cancel()
        // Keeping the new job lets the next date change cancel it, so a slow answer for an earlier
        // date cannot overwrite the schedule shown for a later one.
        loadJob = launchLoadData(
            mutableSchedule,
            getOlympiadScheduleUseCase.executeFlow(GetOlympiadScheduleUseCase.Params(tournamentId = tournamentId, date = date)).requireData(),
        )
    }

    /**
     * Signed-in users go straight to the broadcast; others get the sign-in dialog targeted at
     * broadcasts.
     */
    fun openBroadcast(streamInfoId: Int) = viewModelScope.launch {
        if (isSignedInUseCase.execute(EmptyParams)) {
            navigate(destinations.broadcast(streamInfoId))
        } else {
            navigate(destinations.authDialog(AuthDialogTarget.BROADCAST))
        }
    }

    companion object
}
