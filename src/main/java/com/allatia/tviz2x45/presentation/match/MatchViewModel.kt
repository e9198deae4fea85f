/*
 * Backs the match screen by loading match info, refreshing it on a timer, converting it for
 * display, stepping through media ids to fetch checked videos, and handling ppv reminders and
 * sign-in-gated navigation. Raw match data goes into matchInfoSource and reaches observers through
 * matchInfo, which toUiModel turns into header rows and paired home/away event rows. loadMatchInfo
 * starts the refresh loop, and loadMatchInfo and cancelRefresh stop it through the job held in
 * matchInfoJob. setMediaIds should come before loadNextVideo, because it resets the index that the
 * video calls read.
 */
package com.allatia.tviz2x45.presentation.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.SportAlias
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.MatchInfoData
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.MatchDestinations
import com.allatia.tviz2x45.domain.usecase.match.GetMatchInfoDataUseCase
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.match.GetVideoFromMediaIdUseCase
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchViewModel @Inject constructor(
    private val getMatchInfoDataUseCase: GetMatchInfoDataUseCase,
    private val getVideoFromMediaIdUseCase: GetVideoFromMediaIdUseCase,
    private val getSubscriptionListUseCase: GetSubscriptionListUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val matchDestinations: MatchDestinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    companion object {

        /**
         * Pause between automatic reloads. It is multiplied by 1000 for delay, so 30 becomes 30000
         * ms.
         */
        const val REFRESH_DELAY_SECONDS = 30L
    }

    var isLoading = false
    var isRefreshing = false
    var isFirstLoad = true
    var isLive = false
    var isReady = false

    /**
     * Position in mediaIds of the last requested video. A value of -1 means none has been
     * requested yet, so the first loadNextVideo() moves to 0.
     */
    private var currentIndex = -1
    private var mediaIds: List<Int> = emptyList()
    /**
     * Holds the pending refresh job so that a new load or cancelRefresh can stop the loop.
     */
    private var matchInfoJob: Job? = null

    private val matchInfoSource = MutableLiveData<Resource<MatchInfoData>>()

    /**
     * Loading passes through unchanged, and errors keep only their message. Success data is
     * rebuilt with toUiModel.
     */
    val matchInfo: LiveData<Resource<MatchUiModel>> = matchInfoSource.map {
        when (it) {
            is Resource.Loading -> Resource.loading()
            is Resource.Error -> Resource.error(it.error.message)
            is Resource.Success -> Resource.success(it.data.toUiModel())
        }
    }
    private val checkedVideoSource = MutableLiveData<Resource<CheckedVideo>>()
    val checkedVideo: LiveData<Resource<CheckedVideo>> = checkedVideoSource
    private val subscriptionListSource = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptionList: LiveData<Resource<List<SubscriptionInfo>>> = subscriptionListSource

    private val reminderSetSource = MutableLiveData<Boolean>()
    val reminderSet: LiveData<Boolean> = reminderSetSource

    private val toggleSource = SingleLiveEvent<ToggleReminderUseCase.Result>()
    val toggleResult: LiveData<ToggleReminderUseCase.Result> = toggleSource

    /**
     * Flattens goal categories into one list. Each category gives an optional Period header
     * followed by EventPair rows.
     */
    private fun MatchInfoData.toUiModel(): MatchUiModel {
        val items = mutableListOf<MatchUiItem>()

        goals.forEach { eventCategory ->
            val homeEntries = mutableListOf<MatchEventEntry>()
            val awayEntries = mutableListOf<MatchEventEntry>()

            eventCategory.events.forEach { event ->
                val time = when (match.tournament.sport?.alias) {
                    SportAlias.FOOTBALL -> event.minute
                    else -> event.time
                }
                event.home.forEach { homeEntries.add(MatchEventEntry(time, it)) }
                event.away.forEach { awayEntries.add(MatchEventEntry(time, it)) }
            }

            val period = eventCategory.period
            // A null or blank period adds no header, but its event rows are still added.
            if (!period.isNullOrBlank()) items.add(MatchUiItem.Period(period))

            // Home and away events are paired row by row; the shorter side is padded with nulls
            val size = maxOf(homeEntries.size, awayEntries.size)
            // For example, 3 home entries and 1 away entry give 3 rows: (h0, a0), (h1, null), (h2,
            // null).
            repeat(size) { index ->
                items.add(
                    MatchUiItem.EventPair(
                        homeEntries.getOrNull(index),
                        awayEntries.getOrNull(index)
                    )
                )
            }
        }

        return MatchUiModel(
            match = match,
            gameInfo = info,
            goals = items,
            tabs = tabs,
        )
    }

    fun emitPpvInfo() {
        // Reads the latest mapped value. If there is no match data or no ppv, nothing is emitted.
        val match = matchInfo.value?.dataOrNull?.match ?: return
        val ppv = match.ppv ?: return
        reminderSetSource.value = isReminderSetUseCase(ppv.id)
    }

    // Reloads the match info periodically until the job is cancelled
    private fun updateMatchInfo(matchId: String) {
        // Each pass waits, reloads once, then calls itself to schedule the next pass and replace
        // matchInfoJob. Cancelling the job stored there while it waits in delay stops the chain.
        matchInfoJob = viewModelScope.launch {
            delay(REFRESH_DELAY_SECONDS * 1000)
            val flow = getMatchInfoDataUseCase.executeFlow(GetMatchInfoDataUseCase.Params(matchId)).requireData()
            launchLoadData(matchInfoSource, flow)
            updateMatchInfo(matchId)
        }
    }

    fun loadMatchInfo(matchId: String) = viewModelScope.launch {
        // Stops any running refresh loop first, so repeated calls do not start a second loop.
        matchInfoJob?.cancel()
        // Only the first load fetches at once. Otherwise the next fetch comes only after a full
        // refresh delay.
        if (isFirstLoad) {
            val flow = getMatchInfoDataUseCase.executeFlow(GetMatchInfoDataUseCase.Params(matchId)).requireData()
            matchInfoJob = launchLoadData(matchInfoSource, flow)
        }
        updateMatchInfo(matchId)
    }

    fun loadSubscriptionList() {
        launchLoadData(subscriptionListSource, getSubscriptionListUseCase.executeFlow(EmptyParams).requireData())
    }

    /**
     * With 3 ids this is true at index 2. With an empty list it is true before any load, since -1
     * == -1.
     */
    fun isLastItem(): Boolean = currentIndex == mediaIds.size - 1

    fun loadNextVideo(skip: Boolean = false) {
        // With skip = true the video at the current index is requested again instead of advancing.
        if (!skip) currentIndex++
        if (currentIndex < mediaIds.size) {
            // Past the end nothing is requested, although currentIndex keeps growing on each
            // unskipped call.
            launchLoadData(
                checkedVideoSource,
                getVideoFromMediaIdUseCase.executeChecked(GetVideoFromMediaIdUseCase.Params(mediaIds[currentIndex])).requireData()
            )
        }
    }

    /**
     * Stops the refresh loop and clears the refreshing flag. A later loadMatchInfo starts the loop
     * again.
     */
    fun cancelRefresh() {
        matchInfoJob?.cancel()
        isRefreshing = false
    }

    fun onSubscribeClick(subscriptionInfo: SubscriptionInfo) = viewModelScope.launch {
        // Signed-out users are sent to toNothing() instead of the subscription screen.
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        navigate(
            if (isSignedIn) matchDestinations.toSubscription(subscriptionInfo) else matchDestinations.toNothing()
        )
    }

    fun onWatchBroadcastClick(id: Int) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        navigate(
            if (isSignedIn) matchDestinations.toBroadcast(id) else matchDestinations.toNothing()
        )
    }

    fun loadMatchState(matchId: String) {
        navigate(matchDestinations.toMatch(matchId))
    }

    fun setMediaIds(mediaIds: List<String>) {
        // toInt throws NumberFormatException on a non-numeric id. Resetting to -1 makes the next
        // loadNextVideo() start at the first id.
        this.mediaIds = mediaIds.map { it.toInt() }
        this.currentIndex = -1
    }

    fun onPpvClick() {
        // Does nothing when the current match has no ppv. Otherwise the toggle result goes out
        // through toggleResult.
        val ppv = matchInfo.value?.dataOrNull?.match?.ppv ?: return
        val params = ToggleReminderUseCase.Params(ppv)
        toggleSource.value = toggleReminderUseCase.toggle(params)
    }
}
