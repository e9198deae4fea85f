/*
 * Feeds the channels screen with user, channel list, schedule, reminder ids and reminder-toggle
 * results. Each value comes from a use-case flow that is passed, with its target state, to
 * launchLoadData from BaseViewModel. A schedule request goes through selectChannel, which looks
 * the index up in the channel list already loaded; if that lookup fails, it starts a channel load
 * instead. A repeated request for the same channel and date is skipped unless forced, and a newer
 * schedule request cancels the job still running. Navigation methods build their targets through
 * ChannelsDestinations.
 */
package com.allatia.tviz2x45.presentation.channels

import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserFlowUseCase
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.domain.usecase.channels.GetChannelScheduleUseCase
import com.allatia.tviz2x45.domain.usecase.channels.GetChannelsUseCase
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.managers.AppReviewManager
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.navigation.ChannelsDestinations
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.GetTelecastReminderIdsUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.review.IsNeedShowAppReviewDialogUseCase
import com.allatia.tviz2x45.extensions.orDefault
import java.time.LocalDate

class ChannelsViewModel(
    private val getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase,
    private val channelsDestinations: ChannelsDestinations,
    private val getTelecastReminderIdsUseCase: GetTelecastReminderIdsUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isNeedShowAppReviewDialogUseCase: IsNeedShowAppReviewDialogUseCase,
    private val appReviewManager: AppReviewManager,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Each private mutable state here is exposed only as read-only LiveData, so observers can
     * watch a value but never write it.
     */
    private val userState: MutableLiveData<Resource<User?>> = MutableLiveData()
    val user: LiveData<Resource<User?>> = userState

    private val channelsState: MutableLiveData<Resource<List<Channel>>> = MutableLiveData()
    val channels: LiveData<Resource<List<Channel>>> = channelsState

    private val scheduleState = SingleLiveEvent<Resource<List<ScheduleEventItem>>>()
    val schedule: LiveData<Resource<List<ScheduleEventItem>>> = scheduleState

    private val reminderIdsState = MutableLiveData<Resource<List<Int>>>()
    val reminderIds: LiveData<Resource<List<Int>>> = reminderIdsState

    private val toggleReminderState = SingleLiveEvent<ToggleReminderUseCase.Result>()
    val toggleReminderResult: LiveData<ToggleReminderUseCase.Result> = toggleReminderState

    /**
     * Has no public view; it serves only as the target handed to launchLoadData in
     * checkNeedShowAppReviewDialog.
     */
    private val appReviewState = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Holds the running schedule load so that the next fetchSchedule can cancel it.
     */
    private var scheduleJob: Job? = null
    /**
     * The last params actually fetched, compared by updateSchedule to drop repeated requests.
     */
    private var lastScheduleRequest: GetChannelScheduleUseCase.Params? = null

    /**
     * Stays -1 until updateSchedule first runs, so openChannelScreen sends -1 if no channel was
     * selected yet.
     */
    private var _selectedChannelId = -1
    val selectedChannelId: Int
        get() = _selectedChannelId

    /**
     * The selected id changes on every call, even when the fetch is skipped. With channel 5 and
     * the same date twice, the second call fetches nothing unless force is true, as far as Params'
     * equals treats the two as equal.
     */
    private fun updateSchedule(channelId: Int, date: LocalDate, force: Boolean) {
        _selectedChannelId = channelId

        val params = GetChannelScheduleUseCase.Params(channelId, date)
        if (force || lastScheduleRequest != params) {
            fetchSchedule(params)
            // Stored only after a fetch starts, so a skipped request never replaces the remembered
            // params.
            lastScheduleRequest = params
        }
    }

    private fun fetchSchedule(params: GetChannelScheduleUseCase.Params) {
        // Cancelling first keeps an older, slower load from writing a schedule for a previous
        // channel or date after the new one.
        scheduleJob?.cancel()

        val flow = getChannelScheduleUseCase.executeFlow(params).requireData()
        scheduleJob = launchLoadData(scheduleState, flow)
    }

    private fun findChannel(channelIndex: Int): Channel? {
        // A negative index, missing data or an index past the end all give null; for example,
        // index 3 with two loaded channels returns null.
        return if (channelIndex < 0) null else channels.value?.dataOrNull?.getOrNull(channelIndex)
    }

    private fun loadChannels() {
        val flow = getChannelsUseCase.executeFlow(EmptyParams).requireData()
        launchLoadData(channelsState, flow)
    }

    fun selectChannel(channelIndex: Int, date: LocalDate, force: Boolean) {
        val channel = findChannel(channelIndex)
        if (channel == null) {
            // Nothing here repeats the selection after the channels arrive, so the caller has to
            // call selectChannel again.
            loadChannels()
        } else {
            updateSchedule(channel.id, date, force)
        }
    }

    fun openSignInScreen() {
        val destination = channelsDestinations.signInDestination()
        navigate(destination)
    }

    fun openSubscriptionScreen() {
        val destination = channelsDestinations.subscriptionDestination()
        navigate(destination)
    }

    fun openChannelScreen(channelIndex: Int?) {
        // Sends the id from the last schedule selection together with the index, which goes
        // through orDefault when it is null.
        val destination = channelsDestinations.channelDestination(_selectedChannelId, channelIndex.orDefault())
        navigate(destination)
    }

    fun toggleReminder(eventItem: ScheduleEventItem) {
        // The use case runs synchronously here, and assigning value on LiveData must happen on the
        // main thread.
        val result = toggleReminderUseCase(ToggleReminderUseCase.Params(eventItem))
        toggleReminderState.value = result
    }

    /**
     * The activity is needed only so that requestReview can show the dialog. Loading and Error
     * results, and Success with any value other than true, request no review.
     */
    fun checkNeedShowAppReviewDialog(activity: FragmentActivity) {
        val flow = isNeedShowAppReviewDialogUseCase.executeFlow(EmptyParams)
            .map {
                when (it) {
                    is Resource.Loading -> Resource.loading<Unit>()
                    is Resource.Error -> Resource.error<Unit>(it.throwable)
                    is Resource.Success -> {
                        if (it.value == true) {
                            appReviewManager.requestReview(activity)
                        }
                        Resource.success(Unit)
                    }
                }
                // Only the review request matters here; the resource is passed on unchanged.
                it
            }.requireData()
        launchLoadData(appReviewState, flow)
    }

    fun loadUser() {
        // Unlike the channel, schedule and reminder loads, this uses execute and passes the flow
        // on without requireData.
        val flow = getStoredUserFlowUseCase.execute(EmptyParams)
        launchLoadData(userState, flow)
    }

    fun loadReminderIds() {
        val flow = getTelecastReminderIdsUseCase.executeFlow(EmptyParams).requireData()
        launchLoadData(reminderIdsState, flow)
    }
}
