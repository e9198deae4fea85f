/*
 * Drives a telecast screen: each load method passes a use-case flow and its own MutableLiveData to
 * launchLoadData, and the screen observes the read-only LiveData twin of that field. Channel
 * access, the trial-viewed check, trial completion, trial marking, subscription requirements and a
 * single telecast by id each have a separate stream, so one result never overwrites another. A
 * blocked flag, set by the screen, suppresses only the channel-access and trial-check loads.
 * Navigation goes through TelecastDestinations, and onSubscribe picks the subscription or
 * authorization route after a sign-in check.
 */
package com.allatia.tviz2x45.presentation.telecast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.model.ChannelLive
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.telecasts.ChannelTrialDoneUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.CheckChannelAccessUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.GetRequiredTelecastSubscriptionUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.GetTelecastByIdUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.ValueDelegate
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.presentation.navigation.TelecastDestinations
import com.allatia.tviz2x45.data.model.RequiredSubscription as SubscriptionRequirement
import com.allatia.tviz2x45.domain.usecase.telecasts.CheckNeedSendTrialViewedUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.MarkTelecastTrialViewedUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

class TelecastViewModel(
    private val getLiveTelecastUseCase: CheckChannelAccessUseCase,
    private val channelTrialDoneUseCase: ChannelTrialDoneUseCase,
    private val markTelecastTrialViewedUseCase: MarkTelecastTrialViewedUseCase,
    private val checkNeedSendTrialViewedUseCase: CheckNeedSendTrialViewedUseCase,
    private val telecastDestinations: TelecastDestinations,
    private val getRequiredTelecastSubscriptionUseCase: GetRequiredTelecastSubscriptionUseCase,
    private val getTelecastByIdUseCase: GetTelecastByIdUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    // Hours before 6:00 still count as the previous day
    private fun currentDay(): LocalDate {
        // For example, at 05:30 this yields yesterday's date and at 06:00 today's; the hour comes
        // from the device clock in its default time zone.
        val currentDate = LocalDateTime.now()
        return if (currentDate.hour < 6)
            currentDate.minusDays(1).toLocalDate()
        else
            currentDate.toLocalDate()
    }

    private val _channelAccess = MutableLiveData<Resource<ChannelLive>>()
    val channelAccess: LiveData<Resource<ChannelLive>>
        get() = _channelAccess

    private val _scheduleEvent = MutableLiveData<Resource<ScheduleEventItem>>()
    val scheduleEvent: LiveData<Resource<ScheduleEventItem>>
        get() = _scheduleEvent

    private val _subscriptionRequirement = MutableLiveData<Resource<SubscriptionRequirement>>()
    val subscriptionRequirement: LiveData<Resource<SubscriptionRequirement>>
        get() = _subscriptionRequirement

    private val _trialDone = MutableLiveData<Resource<Unit>>()
    val trialDone: LiveData<Resource<Unit>>
        get() = _trialDone

    private val _trialDoneAlt = MutableLiveData<Resource<Unit>>()
    val trialDoneAlt: LiveData<Resource<Unit>>
        get() = _trialDoneAlt

    private val _markViewed = MutableLiveData<Resource<Unit>>()
    val markViewed: LiveData<Resource<Unit>>
        get() = _markViewed

    private val _subscribeLiveData = MutableLiveData<Resource<Unit>>()
    val subscribeLiveData: LiveData<Resource<Unit>>
        get() = _subscribeLiveData

    private val _needSend = MutableLiveData<Resource<Boolean>>()
    val needSend: LiveData<Resource<Boolean>>
        get() = _needSend

    var updateScrollModeMarker: Boolean? by ValueDelegate()

    /**
     * Only loadChannelAccess and checkNeedSendTrial check this flag; every other load and
     * navigation runs whatever its value. It starts as false, so nothing is suppressed until
     * setBlocked(true) is called.
     */
    private var blocked = false

    fun setBlocked(value: Boolean) {
        blocked = value
    }

    fun loadChannelAccess(channelId: Int, withDelay: Boolean = false) {
        // Returning early leaves channelAccess holding its last value; no new Resource is posted
        // for the ignored request.
        if (blocked) return

        launchLoadData(
            liveData = _channelAccess,
            paramsFlow = getLiveTelecastUseCase.executeChecked(
                CheckChannelAccessUseCase.Params(channelId, withDelay)

            ).requireData()
        )
    }

    fun checkNeedSendTrial(channelId: Int) {
        if (blocked) return

        launchLoadData(
            liveData = _needSend,
            paramsFlow = checkNeedSendTrialViewedUseCase.executeFlow(
                CheckNeedSendTrialViewedUseCase.Params(channelId)

            ).requireData()
        )
    }

    fun markTelecastTrialViewed(id: Int) {
        // asUnit drops the use case's payload so the flow matches the Resource<Unit> stream;
        // observers learn only the state of the call, not any returned data.
        launchLoadData(
            _markViewed,
            markTelecastTrialViewedUseCase.executeFlow(
                MarkTelecastTrialViewedUseCase.Params(id)

            ).asUnit()
        )
    }

    fun loadSubscriptionRequirement(products: List<Int>) {
        launchLoadData(
            _subscriptionRequirement,
            getRequiredTelecastSubscriptionUseCase.executeFlow(
                GetRequiredTelecastSubscriptionUseCase.Params(products)

            ).requireData()
        )
    }

    /**
     * Runs the same use case with the same params as loadTrialDoneAlt; the two differ only in
     * which LiveData receives the result, so an observer of trialDone sees only calls made through
     * this method.
     */
    fun loadTrialDone(channelId: Int) {
        launchLoadData(
            liveData = _trialDone,
            paramsFlow = channelTrialDoneUseCase.executeFlow(
                ChannelTrialDoneUseCase.Params(channelId)

            ).asUnit()
        )
    }

    fun loadTrialDoneAlt(channelId: Int) {
        launchLoadData(
            liveData = _trialDoneAlt,
            paramsFlow = channelTrialDoneUseCase.executeFlow(
                ChannelTrialDoneUseCase.Params(channelId)

            ).asUnit()
        )
    }

    /**
     * The date is fixed when the call is made: a call at 02:00 asks the use case for the previous
     * day's schedule, following currentDay.
     */
    fun loadTelecastById(channelId: Int, telecastId: Int) {
        launchLoadData(
            liveData = _scheduleEvent,
            paramsFlow = getTelecastByIdUseCase.executeFlow(
                GetTelecastByIdUseCase.Params(
                    channelId = channelId,
                    date = currentDay(),
                    telecastId = telecastId
                )

            ).requireData()
        )
    }

    // Signed-in users go to the subscription, others to authorization first
    fun onSubscribe(subscriptionInfo: SubscriptionInfo) = viewModelScope.launch {
        // The sign-in check runs inside the coroutine, so navigate is called only after it
        // returns; if the ViewModel is cleared first, viewModelScope cancels the returned Job and
        // no navigation happens.
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        val action = if (isSignedIn) {
            telecastDestinations.toSubscription(subscriptionInfo)
        } else {
            telecastDestinations.toAuthorization()
        }
        navigate(action)
    }

    /**
     * Unlike onSubscribe, this navigates at once on the calling thread, with no sign-in check.
     */
    fun openTelecast(channelId: Int, telecastId: Int) = navigate(telecastDestinations.open(channelId, telecastId))
}
