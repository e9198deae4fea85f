/*
 * Shows a TV schedule with a row of channel tabs, a ribbon of dates and a list of events for the
 * chosen channel and day. Picking a tab or a date goes through loadSchedule to
 * viewModel.selectChannel. The view model's channels and schedule streams come back to
 * onChannelsLoaded and showSchedule. The flags isRefreshing and firstLoad are shared by onResume,
 * the schedule observer and showSchedule. After the first successful load, they let a reload on
 * resume keep the current list and scroll position instead of showing the loading state again.
 */
package com.allatia.tviz2x45.presentation.channels

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.channels.ChannelsFragmentArgs
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentChannelsBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.views.CalendarRibbonView
import com.allatia.tviz2x45.presentation.views.CustomTabLayout
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase.Result
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.extensions.resolveAttribute
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

class ChannelsFragment : BaseFragment(R.layout.fragment_channels) {

    override val screenName: String = AppScreen.TV_SCHEDULE_LIST.screenName
    private val showToolbar: Boolean = true
    private val binding by viewBinding(FragmentChannelsBinding::bind)
    private val viewModel by appViewModels<ChannelsViewModel>()
    private val navArgs by navArgs<ChannelsFragmentArgs>()

    /**
     * Set by onResume once content has been shown. While it is true, the schedule observer does
     * not pass non-success results to the state flipper, and showSchedule leaves the scroll
     * position alone. It is cleared by showSchedule or by a schedule error.
     */
    private var isRefreshing = false
    /**
     * Stays true until a schedule is first shown. A schedule error sets it back to true, so the
     * next resume goes through the full loading state again.
     */
    private var firstLoad = true

    /**
     * Live event rows pass their channel id to the view model, which handles navigation to that
     * channel's screen.
     */
    private val itemClickListener = object : ScheduleLiveEventViewHolder.OnItemClickListener {
        override fun onItemClick(channelId: Int?) {
            viewModel.openChannelScreen(channelId)
        }
    }

    @Inject
    lateinit var scheduleAdapter: ScheduleAdapter

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(viewModel)
            observeData(user) {
                if (it is Resource.Success) {
                    val image = it.data?.image
                    // Uses the thumbnail first, then the original image; the placeholder covers a
                    // missing user image.
                    binding.toolbar.imageButtonAvatar.load(image?.thumbUrl ?: image?.originalUrl, R.drawable.ic_avatar_placeholder, requestOptions = RequestOptions.circleCropTransform())
                }
                if (it is Resource.Error) {
                    ErrorLogger.log(it.error.throwable)
                }
            }
            observeData(channels) {
                if (it is Resource.Success) {
                    onChannelsLoaded(it.data)
                }
                if (it is Resource.Error) {
                    ErrorLogger.log(it.error.throwable)
                    binding.stateViewFlipper.setStateFromResult(it)
                    // On a channel error the tabs and calendar are hidden, so only the error state
                    // is visible.
                    binding.customTabLayout.isVisible = false
                    binding.calendarRibbonView.isVisible = false
                }
            }
            observeData(schedule) {
                // Loading results reach the flipper only when this is not a silent refresh;
                // success and error set the state below in either case.
                if (!isRefreshing) {
                    binding.stateViewFlipper.setStateFromResult(it)
                }
                // Runs on every emission so the highlighted tab follows the view model's selected
                // channel. selectTab does nothing if the channels are not loaded or the id is not
                // among them.
                selectTab(viewModel.selectedChannelId)
                if (it is Resource.Success) {
                    binding.stateViewFlipper.setStateFromResult(it)
                    showSchedule(it.data)
                }
                if (it is Resource.Error) {
                    // Resetting both flags makes the next resume show the loading state rather
                    // than keep stale content.
                    firstLoad = true
                    isRefreshing = false
                    binding.stateViewFlipper.setStateFromResult(it)
                    ErrorLogger.log(it.error.throwable)
                }
            }
            observeData(toggleReminderResult) {
                when (it) {
                    is Result.Toggled -> {
                        // Reloads the reminder ids so the adapter reflects the new reminder state.
                        viewModel.loadReminderIds()
                        val messageId = if (it.isReminderSet) R.string.reminders_telecast_snackbar_subscribe else R.string.reminders_telecast_snackbar_unsubscribe
                        showInfoSnackbar(getString(messageId))
                    }
                    is Result.NotificationsDisabled -> showNotificationsDisabledDialog(it.intent)
                }
            }
            observeData(reminderIds) {
                if (it is Resource.Success) {
                    scheduleAdapter.setReminderIds(it.data)
                }
                if (it is Resource.Error) {
                    ErrorLogger.log(it.error.throwable)
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.coordinatorLayoutChannels.applyWindowInsets()

        binding.toolbar.imageButtonAvatar.setOnClickListener { viewModel.openSignInScreen() }
        binding.toolbar.imageButtonSubscription.setOnClickListener { viewModel.openSubscriptionScreen() }
        binding.toolbar.imageButtonNotifications.isVisible = false

        binding.customTabLayout.setOnTabSelectedListener {
            loadSchedule(channelIndex = it.position)
        }
        setupCalendar()

        binding.recyclerViewChannelSchedule.also {
            // Reminder taps in rows call toggleReminder directly; the outcome comes back through
            // toggleReminderResult.
            scheduleAdapter.onNotifyClick = viewModel::toggleReminder
            it.adapter = scheduleAdapter
            it.emptyView = binding.emptyView
            it.addLinearSpaceItemDecoration(
                R.dimen.channels_recycler_spacing,
                shouldDecorate = { parent, view ->
                    parent.getChildViewHolder(view) !is ScheduleLiveEventViewHolder
                }
            )
        }

        binding.stateViewFlipper.apply {
            // Retry reloads the schedule for the currently selected tab and date.
            setRetryMethod { loadSchedule(refresh = true) }
            setupWithCollapsingAppBar(
                this@ChannelsFragment.resources.getDimensionPixelSize(
                    requireContext().resolveAttribute(android.R.attr.actionBarSize)
                )
            )
        }

        // When a "should_show_app_review" result arrives, the view model decides whether to show
        // the review dialog. This is skipped if the fragment has no activity.
        setFragmentResultListener("should_show_app_review") { _, _ ->
            activity?.let { act ->
                viewModel.checkNeedShowAppReviewDialog(act)
            }
        }
    }

    override fun loadData() {
        viewModel.loadUser()
        viewModel.loadReminderIds()
    }

    override fun onResume() {
        // The schedule is reloaded with refresh = true on every resume. After the first successful
        // load, the flipper is forced to the content state with Resource.success(Unit), so the
        // existing list stays visible during the reload.
        super.onResume()
        // After the first load, keep the content state while the schedule is refreshed
        if (!firstLoad) {
            isRefreshing = true
            binding.stateViewFlipper.setStateFromResult(Resource.success(Unit))
        }
        loadSchedule(refresh = true)
    }

    override fun onStart() {
        binding.customTabLayout.reselectTab()
        super.onStart()
    }

    private fun onChannelsLoaded(channels: List<Channel>) {
        binding.calendarRibbonView.isVisible = true
        binding.calendarRibbonView.scrollToSelectedDate()

        binding.customTabLayout.isVisible = true
        binding.customTabLayout.setTabs(channels.map {
            CustomTabLayout.TabInfo(it.title, it.logoUrl)
        }, false)

        // The view model's selected id wins over the navigation argument, and a negative value in
        // both falls back to the first tab. Example: selectedChannelId -1 and navArgs.channelId 12
        // selects the tab for channel 12. If no channel has id 12, selectTab returns without
        // changing the selection.
        val channelId = if (viewModel.selectedChannelId >= 0) viewModel.selectedChannelId else navArgs.channelId
        if (channelId >= 0) {
            selectTab(channelId)
        } else {
            binding.customTabLayout.selectTab(0)
        }
    }

    /**
     * The defaults read the current tab position and ribbon date, so callers pass only the value
     * that changed.
     */
    private fun loadSchedule(channelIndex: Int = binding.customTabLayout.selectedTabPosition, date: LocalDate = binding.calendarRibbonView.selectedDate, refresh: Boolean = false) {
        viewModel.selectChannel(channelIndex, date, refresh)
    }

    private fun selectTab(channelId: Int) {
        // Maps a channel id to its tab index. It needs the channels as loaded data and returns
        // early otherwise.
        val channels = viewModel.channels.value?.dataOrNull ?: return
        val index = channels.indexOfFirst { it.id == channelId }
        if (index < 0) return
        binding.customTabLayout.selectTab(index)
    }

    private fun setupCalendar() {
        // Builds DATES_COUNT days centred on the broadcast day. Example: at 05:30 on the 10th, the
        // 9th counts as today. DATES_COUNT / 2L is 7, so the ribbon runs from the 2nd to the 16th,
        // with the 9th highlighted and selected.
        var dateTime = LocalDateTime.now()
        // Hours before DATE_CHANGE_HOUR count as the previous day
        if (dateTime.hour < DATE_CHANGE_HOUR) {
            dateTime = dateTime.minusDays(1)
        }
        val dates = mutableListOf<CalendarRibbonView.CalendarDate>()
        var date = dateTime.toLocalDate().minusDays(DATES_COUNT / 2L)
        for (i in 0 until DATES_COUNT) {
            dates += CalendarRibbonView.CalendarDate(
                date = date,
                isHighlighted = date == dateTime.toLocalDate()
            )
            date = date.plusDays(1)
        }
        binding.calendarRibbonView.also {
            it.selectedDate = dateTime.toLocalDate()
            it.setDates(dates)
            it.setOnDateSelectedListener { selectedDate ->
                loadSchedule(date = selectedDate)
            }
        }
    }

    private fun showSchedule(events: List<ScheduleEventItem>) {
        scheduleAdapter.submitList(events)
        scheduleAdapter.liveEventListener = itemClickListener
        // If the layout manager is not a LinearLayoutManager, this is null and no scrolling
        // happens.
        val layoutManager = binding.recyclerViewChannelSchedule.layoutManager as? LinearLayoutManager
        // A fresh load puts the live event at the top with offset 0, or goes to the start if there
        // is none. A refresh keeps the user's position.
        if (!isRefreshing) {
            if (scheduleAdapter.getLiveEventPosition() != RecyclerView.NO_POSITION) {
                layoutManager?.scrollToPositionWithOffset(scheduleAdapter.getLiveEventPosition(), 0)
            } else {
                layoutManager?.scrollToPosition(0)
            }
        }
        // Any shown schedule ends the refresh and the first-load phase.
        isRefreshing = false
        firstLoad = false
    }

    companion object {
        /**
         * Hour before which the ribbon still treats the previous calendar day as the current one.
         */
        private const val DATE_CHANGE_HOUR = 6
        private const val DATES_COUNT = 15
    }
}
