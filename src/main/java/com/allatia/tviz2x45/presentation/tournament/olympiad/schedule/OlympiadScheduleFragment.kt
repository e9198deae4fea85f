/*
 * Shows one tournament's schedule as a date ribbon above a list of schedule groups, backed by the
 * screen's view model. loadData requests the match dates, and renderDates fills the ribbon and
 * picks a date once they arrive. Only the ribbon's date listener requests a schedule. Two
 * observers update the state views, log errors, and feed the ribbon or the adapter. Play and
 * reminder taps from the list go back to the view model.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.schedule

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOlympiadScheduleBinding
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.views.CalendarRibbonView
import java.time.LocalDate
import javax.inject.Inject

class OlympiadScheduleFragment : BaseFragment(R.layout.fragment_olympiad_schedule) {

    override val screenName: String = AppScreen.TOURNAMENT_SCHEDULE.screenName
    private val binding by viewBinding(FragmentOlympiadScheduleBinding::bind)
    private val viewModel: OlympiadScheduleViewModel by appViewModels()

    /** Injected before onSetupLayout runs, which configures and attaches it. */
    @Inject
    lateinit var adapter: OlympiadScheduleAdapter

    /**
     * Reads the id that newInstance stored under the same key; requireNotNull throws only when the
     * fragment has no arguments bundle at all.
     */
    private val tournamentId by lazy {
        requireNotNull(arguments?.getInt("tournament_id"))
    }

    override fun onBindViewModel() {
        observeNavigation(viewModel)

        // Loading only updates the state view and errors are only logged; a Success is the only
        // result that fills the ribbon.
        observeData(viewModel.dates) { result ->
            binding.datesState.setStateFromResult(result)
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> ErrorLogger.log(result.error.throwable)
                is Resource.Success -> renderDates(result.data)
            }
        }
        observeData(viewModel.schedule) { result ->
            binding.scheduleState.setStateFromResult(result)
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> ErrorLogger.log(result.error.throwable)
                is Resource.Success -> adapter.submitList(result.data)
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) = with(binding) {
        // Retrying the dates reruns loadData, which requests the date list again rather than a
        // schedule.
        datesState.setRetryMethod { loadData() }

        recyclerViewSchedule.attachSnapHelper()
        recyclerViewSchedule.addLinearSpaceItemDecoration(R.dimen.olympiad_schedule_padding)
        adapter.apply {
            onPlayClick = viewModel::openBroadcast
            // The toggle runs synchronously and its result decides the feedback: a snackbar saying
            // whether the reminder is now set, or, when notifications are off, a dialog built from
            // the intent the use case returns.
            onRemindClick = { item ->
                val result = viewModel.toggleReminder(item)
                when (result) {
                    is ToggleReminderUseCase.Result.Toggled -> {
                        val messageRes = if (result.isReminderSet) {
                            R.string.reminders_broadcast_snackbar_subscribe
                        } else {
                            R.string.reminders_broadcast_snackbar_unsubscribe
                        }
                        showInfoSnackbar(requireContext().getString(messageRes))
                    }
                    is ToggleReminderUseCase.Result.NotificationsDisabled -> {
                        showNotificationsDisabledDialog(result.intent)
                    }
                }
            }
            getRemindState = { id ->
                viewModel.isReminderSet(id)
            }
        }
        recyclerViewSchedule.adapter = adapter

        // A new date resets the list to the top and loads that date's schedule. The retry action
        // is replaced on every selection, so a failed load retries the date captured in this
        // closure rather than an earlier one.
        calendarRibbon.setOnDateSelectedListener { date ->
            recyclerViewSchedule.scrollToPosition(0)
            viewModel.loadScheduleForDate(tournamentId, date)
            binding.scheduleState.setRetryMethod { viewModel.loadScheduleForDate(tournamentId, date) }
        }
    }

    override fun loadData() {
        viewModel.loadSchedule(tournamentId)
    }

    private fun renderDates(dates: List<LocalDate>) = with(binding) {
        // An empty list leaves the ribbon untouched, so no date gets selected here and no schedule
        // is requested.
        if (dates.isEmpty()) return@with
        // Each date is flagged when it equals today's date on the device clock.
        calendarRibbon.setDates(dates.map { date -> CalendarRibbonView.CalendarDate(date, date == LocalDate.now()) })
        // Without a previously chosen date, select the nearest one; otherwise restore the chosen date
        val requestedSelectedDate = viewModel.selectedDate
        // viewModel.selectedDate stays null until loadScheduleForDate has run once. In the other
        // branch, the assignment is skipped when the ribbon already shows that date.
        if (requestedSelectedDate == null) {
            val date = calendarRibbon.findNearestDate(dates)
            calendarRibbon.selectDate(date)
            calendarRibbon.postScrollToSelectedDate()
        } else if (calendarRibbon.selectedDate != requestedSelectedDate) {
            calendarRibbon.selectedDate = requestedSelectedDate
        }
    }

    companion object {
        fun newInstance(tournamentId: Int) = OlympiadScheduleFragment().also {
            it.arguments = bundleOf("tournament_id" to tournamentId)
        }
    }
}
