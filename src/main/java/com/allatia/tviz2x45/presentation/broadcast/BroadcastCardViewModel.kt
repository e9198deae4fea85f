/*
 * Backs the broadcast card. loadBroadcast stores the id and fetches the broadcast; the
 * accessibility check, the reminder check and the trial mark reuse that id and do nothing until it
 * is set. Each load sends its result into its own LiveData. One-off outcomes, such as the reminder
 * result, the player stop and the url to copy, go through single events. The restore flag and the
 * player flag are set from the screen's stop and player callbacks, and they decide whether leaving
 * the screen stops playback.
 */
package com.allatia.tviz2x45.presentation.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.CheckedBroadcast
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.broadcasts.CheckBroadcastAccessibilityUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.MarkPpvTrialViewedRemoteUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.SetBroadcastLikeUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.ShareBroadcastUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import kotlinx.coroutines.launch

/** One broadcast: its card, access to its stream, likes, shares, reminder and subscriptions. */
class BroadcastCardViewModel(
    private val getBroadcastUseCase: GetBroadcastUseCase,
    private val checkBroadcastAccessibilityUseCase: CheckBroadcastAccessibilityUseCase,
    private val markPpvTrialViewedRemoteUseCase: MarkPpvTrialViewedRemoteUseCase,
    private val getSubscriptionListUseCase: GetSubscriptionListUseCase,
    private val setBroadcastLikeUseCase: SetBroadcastLikeUseCase,
    private val shareBroadcastUseCase: ShareBroadcastUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Set only by loadBroadcast; null until then.
     */
    private var broadcastId: Int? = null

    private val mutableBroadcast = MutableLiveData<Resource<Ppv>>()
    val broadcast: LiveData<Resource<Ppv>> = mutableBroadcast

    private val mutableSubscriptions = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = mutableSubscriptions

    private val mutableCheckedBroadcast = MutableLiveData<Resource<CheckedBroadcast>>()
    val checkedBroadcast: LiveData<Resource<CheckedBroadcast>> = mutableCheckedBroadcast

    private val mutableIsReminderSet = MutableLiveData<Boolean>()
    val isReminderSet: LiveData<Boolean> = mutableIsReminderSet

    private val mutableReminderResult = SingleLiveEvent<ToggleReminderUseCase.Result>()
    val reminderResult: LiveData<ToggleReminderUseCase.Result> = mutableReminderResult

    private val mutableLikeResult = MutableLiveData<Resource<Int>>()
    val likeResult: LiveData<Resource<Int>> = mutableLikeResult

    private val mutableShareResult = MutableLiveData<Resource<Unit>>()
    val shareResult: LiveData<Resource<Unit>> = mutableShareResult

    private val mutableStopPlayerEvent = SingleLiveEvent<Unit>()
    val stopPlayerEvent: LiveData<Unit> = mutableStopPlayerEvent

    private val mutableCopyUrlEvent = SingleLiveEvent<String>()
    val copyUrlEvent: LiveData<String> = mutableCopyUrlEvent

    /**
     * The trial mark's result stays inside the view model; no property exposes it.
     */
    private val mutableMarkTrialViewed = MutableLiveData<Resource<Unit>>()

    /** True while the screen comes back after a configuration change with its broadcast still here. */
    var isRestored = false
        private set

    /** The app bar state the player asked for while the content was scrolled away from the top. */
    var isAppBarExpanded: Boolean? = null
        private set

    private var isPlayerActive = true

    /** A load that found no broadcast is no restore: the next load asks the server again. */
    fun reset() {
        // Example: after a load that ended in an error the flag is cleared, while a held success
        // keeps whatever onScreenStopped set.
        if (mutableBroadcast.value !is Resource.Success) isRestored = false
    }

    fun loadBroadcast(id: Int) {
        broadcastId = id
        // This overwrites the stored id, so later checks use the last broadcast requested.
        launchLoadData(mutableBroadcast, getBroadcastUseCase.executeFlow(GetBroadcastUseCase.Params(id)).requireData())
    }

    fun loadSubscriptions() {
        launchLoadData(mutableSubscriptions, getSubscriptionListUseCase.executeFlow(EmptyParams).requireData())
    }

    fun checkBroadcast() {
        val id = broadcastId ?: return
        launchLoadData(
            mutableCheckedBroadcast,
            checkBroadcastAccessibilityUseCase.executeFlow(
                CheckBroadcastAccessibilityUseCase.CheckBroadcastAccessibilityParams(id)
            ).requireData()
        )
    }

    fun checkReminder() {
        val id = broadcastId ?: return
        // The use case is called right here and its answer is posted, so it reaches observers on
        // the main thread a little later.
        mutableIsReminderSet.postValue(isReminderSetUseCase(id))
    }

    fun toggleReminder() {
        // Nothing happens unless the broadcast LiveData holds data, since the use case needs the
        // whole broadcast.
        val ppv = mutableBroadcast.value?.dataOrNull ?: return
        // This is a single event, so the result reaches an observer once and is not replayed after
        // re-subscription.
        mutableReminderResult.value = toggleReminderUseCase(ToggleReminderUseCase.Params(ppv))
    }

    /** A checked like button takes the like back; an unchecked one likes. */
    fun toggleLike(broadcastId: String, isLiked: Boolean) {
        // Example: isLiked true sends DISLIKE and false sends LIKE. The id here is the string
        // passed by the caller, not the stored int.
        val type = if (isLiked) LikeType.DISLIKE else LikeType.LIKE
        launchLoadData(
            mutableLikeResult,
            setBroadcastLikeUseCase.executeFlow(SetBroadcastLikeUseCase.Params(broadcastId, type)).requireData()
        )
    }

    /** The link goes to the clipboard, and the share is counted on the server. */
    fun shareBroadcast(url: String, broadcastId: String) {
        // The url event is set first and synchronously, so it goes out whether or not the share
        // request succeeds.
        mutableCopyUrlEvent.value = url
        launchLoadData(mutableShareResult, shareBroadcastUseCase.executeFlow(ShareBroadcastUseCase.Params(broadcastId)).asUnit())
    }

    /** A signed-in user goes to the subscription, others sign in first. */
    fun openSubscriptions(subscriptionInfo: SubscriptionInfo? = null) = viewModelScope.launch {
        // With no subscription given, the id -1 is passed; for example, openSubscriptions() while
        // signed in leads to destinations.subscriptions(-1). A signed-out user gets the sign-in
        // dialog with the BROADCAST target instead.
        navigate(
            if (isSignedInUseCase.execute(EmptyParams)) destinations.subscriptions(subscriptionInfo?.id ?: -1)
            else destinations.authDialog(AuthDialogTarget.BROADCAST)
        )
    }

    /** The trial of this broadcast was watched to its end. */
    fun markTrialViewed() {
        // Like the checks above, this needs loadBroadcast to have run.
        val id = broadcastId ?: return
        launchLoadData(mutableMarkTrialViewed, markPpvTrialViewedRemoteUseCase.executeFlow(MarkPpvTrialViewedRemoteUseCase.Params(id)).asUnit())
    }

    fun setPlayerActive(isActive: Boolean) {
        // This starts true; while it is false, leaving the screen sends no stop event.
        isPlayerActive = isActive
    }

    fun saveAppBarExpanded(isExpanded: Boolean) {
        // Stays null until the screen first saves a state.
        isAppBarExpanded = isExpanded
    }

    fun onCloseClicked() = postEmptyNavigation()

    /** Leaving the screen stops the player; a configuration change keeps it and the loaded broadcast. */
    fun onScreenStopped(isChangingConfigurations: Boolean) {
        // Example: a rotation with a loaded broadcast gives true; a rotation after a failed load,
        // or leaving for good, gives false.
        isRestored = isChangingConfigurations && mutableBroadcast.value is Resource.Success
        // Example: leaving while the player is marked inactive sends no stop event.
        if (!isChangingConfigurations && isPlayerActive) mutableStopPlayerEvent.value = Unit
    }
}
