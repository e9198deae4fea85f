/*
 * Drives a feed screen by loading a paged feed, match banners, article likes and a native ad
 * through use cases, and exposes each result as LiveData for the screen to observe. Navigation
 * goes through feedDestinations and the inherited navigate. Sign-in checks decide whether the
 * requested destination or an auth dialog opens. A like from a signed-out user is answered locally
 * and stored. checkStoredLikeData later replays it once the user is signed in. The ad request
 * starts in init, and adsJob keeps a second one from starting while one is active.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.MatchBannersWrapper
import com.allatia.tviz2x45.data.model.MatchInfo
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.usecase.YandexAdsUseCase
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetFeedUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetMatchBannersUseCase
import com.allatia.tviz2x45.domain.usecase.likes.LikeOperationType
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.DatesWrapper
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.presentation.utils.requireData

class MyFeedViewModel(
    private val getFeedUseCase: GetFeedUseCase,
    private val feedDestinations: FeedDestinations,
    private val getMatchBannersUseCase: GetMatchBannersUseCase,
    private val yandexAdsUseCase: YandexAdsUseCase,
    private val toggleReminderUseCase: ToggleReminderUseCase,
    private val isReminderSetUseCase: IsReminderSetUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val setArticleLikeUseCase: SetArticleLikeUseCase,
    private val storeLikeDataUseCase: StoreLikeDataUseCase,
    private val getLikeDataUseCase: GetLikeDataUseCase,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Public and mutable Bundle that callers set and read; no method shown here touches it.
     */
    var savedState: Bundle? = null

    private val mutableFeed: MutableLiveData<PagingData<Feed>> = MutableLiveData()
    val feed: LiveData<PagingData<Feed>> = mutableFeed

    private val mutableLoadState: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val loadState: LiveData<Resource<Unit>> = mutableLoadState

    /**
     * Banners and likes use SingleLiveEvent, while feed, loadState and nativeAd use plain
     * MutableLiveData.
     */
    private val mutableMatchBanners: SingleLiveEvent<Resource<MatchBannersWrapper>> =
        SingleLiveEvent()
    val matchBanners: LiveData<Resource<MatchBannersWrapper>> = mutableMatchBanners

    private val mutableArticleLikes: SingleLiveEvent<Resource<SetArticleLikeUseCase.ArticleLikes>> =
        SingleLiveEvent()
    val articleLikes: LiveData<Resource<SetArticleLikeUseCase.ArticleLikes>> = mutableArticleLikes

    private val mutableNativeAd: MutableLiveData<Resource<NativeAd>> = MutableLiveData()
    val nativeAd: LiveData<Resource<NativeAd>> = mutableNativeAd

    /**
     * Job of the latest ad request, returned by launchLoadData; loadYandexAds reads it before
     * starting another.
     */
    private var adsJob: Job? = null


    /**
     * Starting the ad load at construction means an ad request is already running before the
     * screen calls anything.
     */
    init {
        loadYandexAds()
    }

    /**
     * Paging load states arrive here from the screen; postLoadState from the base class writes the
     * outcome into loadState as a Resource<Unit>.
     */
    fun setLoadState(loadState: CombinedLoadStates) {
        postLoadState(mutableLoadState, loadState)
    }

    /**
     * Answers synchronously on the calling thread, unlike the sign-in checks, which run inside
     * coroutines.
     */
    fun isReminderSet(id: Int): Boolean = isReminderSetUseCase.execute(id)

    /**
     * Replays an article like saved while signed out. The like is re-sent only if the user is now
     * signed in. The stored entry is removed either way, so a pending like is applied at most once
     * and is dropped if the user is still signed out.
     */
    fun checkStoredLikeData() = viewModelScope.launch {
        val storedLikeData =
            getLikeDataUseCase.execute(GetLikeDataUseCase.Params(likeOperationType = LikeOperationType.ARTICLE))
        if (storedLikeData.likeData != null) {
            if (isSignedInUseCase.execute(EmptyParams)) {
                setArticleLike(
                    articleId = storedLikeData.likeData.sourceId,
                    isLiked = storedLikeData.likeData.isLiked
                )
            }
            // Empty collect() runs the removal flow to completion. setArticleLike launches its own
            // coroutine, so removal does not wait for the like request to finish.
            removeLikeDataUseCase.executeFlow(EmptyParams).collect()
        }

    }

    fun loadFeed() {
        // launchPagingData puts the paged feed from the use case into feed.
        launchPagingData(mutableFeed) {
            getFeedUseCase.execute(EmptyParams)
        }
    }

    fun openArticle(articleId: String) {

        val direction = feedDestinations.articleDetails(articleId)
        navigate(direction)
    }

    fun openBroadcast(broadcastId: Int) {

        // Signed-out users get the auth dialog with the BROADCAST target instead of the broadcast.
        viewModelScope.launch {
            val isSignedIn = isSignedInUseCase.execute(EmptyParams)
            val direction = if (isSignedIn) {
                feedDestinations.broadcastDetails(broadcastId)
            } else {
                feedDestinations.authDialog(AuthDialogTarget.BROADCAST)
            }
            navigate(direction)

        }
    }

    fun openTournament(tournamentId: Int) = navigate(feedDestinations.tournament(tournamentId))

    fun openMatch(matchId: String) {

        val direction = feedDestinations.matchDetails(matchId)
        navigate(direction)
    }

    /**
     * Dates keep the order of matchesInfo, so position indexes both lists. The time of day in
     * selectedDate is dropped, so 2024-05-01T18:30 becomes 2024-05-01.
     */
    fun openDatePicker(matchesInfo: List<MatchInfo>, position: Int, selectedDate: LocalDateTime) {
        val list = matchesInfo.map { it.date.toLocalDate() }
        val wrapper = DatesWrapper(list, selectedDate.toLocalDate(), position)
        val direction = feedDestinations.datePicker(wrapper)
        navigate(direction)
    }

    fun openMatchBanner(position: Int) {
        val direction = feedDestinations.matchBanner(position)
        navigate(direction)
    }

    /**
     * isLiked is the article's current state, so the request is inverted: true sends DISLIKE and
     * false sends LIKE. Signed out, no request is sent; the like is echoed, stored for
     * checkStoredLikeData, and the LIKE auth dialog opens.
     */
    fun setArticleLike(articleId: String, isLiked: Boolean) = viewModelScope.launch {

        if (isSignedInUseCase.execute(EmptyParams)) {
            launchLoadData(
                mutableArticleLikes,
                setArticleLikeUseCase.executeFlow(
                    SetArticleLikeUseCase.Params(
                        articleId = articleId,
                        likeType = if (isLiked) LikeType.DISLIKE else LikeType.LIKE
                    )
                ).requireData()
            )
        } else {
            // Set synchronously, which works because viewModelScope dispatches on the main thread.
            // The echoed likes carry articleId and isLiked as passed, with both remaining fields
            // null.
            mutableArticleLikes.value = Resource.success(SetArticleLikeUseCase.ArticleLikes(articleId, isLiked, null, null))
            storeLikeDataUseCase.execute(
                StoreLikeDataUseCase.Params(
                    likeOperationType = LikeOperationType.ARTICLE,
                    likeData = LikeData(
                        sourceId = articleId,
                        isLiked = isLiked
                    )
                )
            )

            navigate(feedDestinations.authDialog(AuthDialogTarget.LIKE))
        }

    }

    fun showInterests() {

        viewModelScope.launch {
            val isSignedIn = isSignedInUseCase.execute(EmptyParams)
            val direction = if (isSignedIn) {
                feedDestinations.interests()
            } else {
                feedDestinations.authDialog(AuthDialogTarget.INTERESTS)
            }
            navigate(direction)
        }
    }

    /**
     * Returns whatever the reminder use case returns, with no coroutine or LiveData involved.
     */
    fun toggleReminder(ppv: ListPpv) =
        toggleReminderUseCase.execute(ToggleReminderUseCase.Params(data = ppv))

    fun loadMatchBanners(
        date: LocalDate,
        position: Int
    ) {
        // date and position are passed through unchanged, and the result arrives on matchBanners.
        launchLoadData(
            mutableMatchBanners,
            getMatchBannersUseCase.executeFlow(
                GetMatchBannersUseCase.Params(
                    date,
                    position
                )
            ).requireData()
        )
    }

    fun loadYandexAds(){
        // A null job or a finished one lets a new request start; only a still-active job returns
        // early.
        if (adsJob?.isActive == true) return

        // The Job is stored so the next call can see that this request is in flight.
        adsJob = launchLoadData(mutableNativeAd, yandexAdsUseCase.executeFlow(YandexAdsUseCase.Params("YOUR_AD_UNIT_ID")).requireData())
    }

    /**
     * Delegates to trackScreenOnce on the analytics manager.
     */
    fun trackScreenView() = analyticsManager.trackScreenOnce()

    companion object

}
