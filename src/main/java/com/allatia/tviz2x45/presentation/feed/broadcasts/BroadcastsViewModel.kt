/*
 * Holds the state behind the broadcasts feed: a paged broadcast list for one selected date, the
 * user's subscriptions, a native ad and the paging load state, each exposed as LiveData.
 * getBroadcasts loads pages for a date and turns each ListPpv into UI models, with a Divider
 * before the fifth item. loadSubscriptions and loadNativeAd fill their own LiveData through the
 * base class helpers. The click handlers turn ids into destinations from feedDestinations, and
 * broadcast cards check sign-in first.
 */
package com.allatia.tviz2x45.presentation.feed.broadcasts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.allatia.tviz2x45.data.Resource
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.YandexAdsUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastListUseCase
import com.allatia.tviz2x45.presentation.utils.requireData

class BroadcastsViewModel internal constructor(
    private val getBroadcastListUseCase: GetBroadcastListUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionListUseCase,
    private val feedDestinations: FeedDestinations,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val yandexAdsUseCase: YandexAdsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * These jobs are kept so a later load can cancel or skip an earlier one.
     */
    private var broadcastJob: Job? = null
    private var yandexAdsJob: Job? = null

    private val mutableBroadcasts = MutableLiveData<PagingData<BroadcastUiModel>>()
    val broadcasts: LiveData<PagingData<BroadcastUiModel>> = mutableBroadcasts

    /**
     * Unlike the other holders this one is public and mutable; onLoadStateChanged fills it.
     */
    val loadState = MutableLiveData<Resource<Unit>>()

    private val mutableSubscriptions = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = mutableSubscriptions

    private val mutableNativeAd = MutableLiveData<Resource<NativeAd>>()
    val nativeAd: LiveData<Resource<NativeAd>> = mutableNativeAd

    /**
     * Only getBroadcasts sets this, so a call to getBroadcasts with no argument reloads the last
     * date.
     */
    var selectedDate: LocalDate = LocalDate.now()
        private set

    init {
        // The ad is requested once when the view model is created; later calls go through the
        // guard in loadNativeAd.
        loadNativeAd()
    }

    fun loadSubscriptions() {
        launchLoadData(
            liveData = mutableSubscriptions,
            paramsFlow = getSubscriptionsUseCase.executeFlow(EmptyParams).requireData()
        )
    }

    fun loadNativeAd() {
        // A new request starts only when no earlier ad job is still active, so repeated calls do
        // not load ads in parallel; a null or finished job allows a new one.
        if (yandexAdsJob?.isActive != true) {
            yandexAdsJob =
                launchLoadData(
                    mutableNativeAd,
                    yandexAdsUseCase.executeFlow(
                        YandexAdsUseCase.Params(
                            blockId = "YANDEX_AD_UNIT_ID"
                        )
                    ).requireData()
                )
        }
    }

    fun onChannelClick(channelId: Int) {
        navigate(feedDestinations.channelDestination(channelId))
    }

    fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        postLoadState(loadState, loadStates)
    }

    fun onBroadcastCardClick(broadcastId: Int) {
        viewModelScope.launch {
            // Sign-in is checked at click time: signed-out users get the auth dialog with the
            // BROADCAST target instead of the broadcast screen.
            val isSignedIn = isSignedInUseCase.execute(EmptyParams)
            val destination = if (isSignedIn) {
                feedDestinations.broadcastDestination(broadcastId)
            } else {
                feedDestinations.authDialogDestination(AuthDialogTarget.BROADCAST)
            }
            navigate(destination)
        }
    }

    fun getBroadcasts(date: LocalDate = selectedDate) {
        selectedDate = date
        // Cancelling the previous paging job stops pages for an older date from reaching
        // mutableBroadcasts after the date changes.
        broadcastJob?.cancel()
        broadcastJob = launchPagingData(mutableBroadcasts) {
            getBroadcastListUseCase.execute(GetBroadcastListUseCase.Params(date))
                .map { pagingData ->
                    // Insert a Divider item before the fifth ppv item
                    var itemIndex = 0
                    // The counter is declared inside map, so it restarts at 0 for each new
                    // PagingData and counts ppv items in the order flatMap visits them. Items 0 to
                    // 3 each give one Item, item 4 gives a Divider then its Item, and every later
                    // item gives one Item again.
                    pagingData.flatMap { ppv ->
                        val broadcastUiModels =
                            buildItems(ppv = ppv, showDivider = itemIndex == 4)
                        itemIndex++
                        broadcastUiModels
                    }
                }
        }
    }

    /**
     * Returns one or two models per broadcast; when there is a Divider, it comes before the Item
     * it goes with.
     */
    private fun buildItems(ppv: ListPpv, showDivider: Boolean): List<BroadcastUiModel> =
        if (showDivider) {
            listOf(BroadcastUiModel.Divider, BroadcastUiModel.Item(ppv))
        } else {
            listOf(BroadcastUiModel.Item(ppv))
        }

    companion object
}
