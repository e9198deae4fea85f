/*
 * Holds the feed screen's state and turns screen actions into navigation. The stored user, the
 * viewed story ids and the story previews each come from a use case flow, which launchLoadData
 * writes into that value's own LiveData; the screen reads them through the read-only views. The
 * app review result goes into a private single-event holder instead. Navigation methods build
 * their targets from feedDestinations and pass them to navigate from BaseViewModel. Deep links go
 * through deepLinkManager: openDeepLink resolves a pending one, and resetDeepLink sets the pending
 * URI to null and clears like data.
 */
package com.allatia.tviz2x45.presentation.feed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.managers.AppReviewManager
import com.allatia.tviz2x45.managers.DeepLinkManager
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import com.allatia.tviz2x45.presentation.navigation.UpdateFeedEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.stories.GetStoriesUseCase
import com.allatia.tviz2x45.domain.usecase.stories.GetViewedStoriesIdsFlowUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserFlowUseCase
import com.allatia.tviz2x45.domain.usecase.review.IsNeedShowAppReviewDialogUseCase
import com.allatia.tviz2x45.domain.usecase.app.IsReleaseBuildUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.presentation.utils.requireData

class FeedViewModel(
    private val getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
    private val feedDestinations: FeedDestinations,
    private val isReleaseBuildUseCase: IsReleaseBuildUseCase,
    private val getViewedStoriesIdsFlowUseCase: GetViewedStoriesIdsFlowUseCase,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val deepLinkManager: DeepLinkManager,
    private val isNeedShowAppReviewDialogUseCase: IsNeedShowAppReviewDialogUseCase,
    private val appReviewManager: AppReviewManager,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Each state field is private and mutable and is paired with a public LiveData view of the
     * same object, so only this class can set values.
     */
    private val userState = MutableLiveData<Resource<User>>()
    val userLiveData: LiveData<Resource<User>> = userState

    private val storiesState = MutableLiveData<Resource<List<StoryPreview>>>()
    val storiesLiveData: LiveData<Resource<List<StoryPreview>>> = storiesState

    private val storyIdsState = MutableLiveData<Resource<List<String>>>()
    val storyIdsLiveData: LiveData<Resource<List<String>>> = storyIdsState

    /**
     * This holder has no public view; it is only the target that launchLoadData fills while the
     * review check runs.
     */
    private val appReviewState = SingleLiveEvent<Resource<Boolean>>()

    fun loadStoredUser() {
        launchLoadData(
            userState,
            getStoredUserFlowUseCase.execute(EmptyParams).requireData()
        )
    }

    fun loadViewedStoryIds() {
        launchLoadData(
            storyIdsState,
            getViewedStoriesIdsFlowUseCase.execute(Unit).requireData()
        )
    }

    /**
     * This is answered synchronously from the use case, outside any coroutine.
     */
    fun isReleaseBuild(): Boolean = isReleaseBuildUseCase.execute()

    /**
     * clearLikeData only launches a coroutine, so this method returns before the like data is
     * removed.
     */
    fun resetDeepLink() {
        deepLinkManager.setPendingUri(null)
        clearLikeData()
    }

    fun openMyFeed() = navigate(feedDestinations.myFeed())

    fun openBroadcasts() = navigate(feedDestinations.broadcasts())

    fun openResults() = navigate(feedDestinations.results())

    fun openStories(
        storiesIds: Array<String>,
        storiesPreviewsUrls: Array<String>,
        position: Int
    ) = navigate(
        feedDestinations.stories(
            storiesIds,
            storiesPreviewsUrls,
            position
        )
    )

    /**
     * Navigation runs inside a launched coroutine. When withCurrent is true,
     * feedDestinations.current() is passed as the third argument, otherwise null; for example,
     * onAuthResult passes true only when the user came from interests.
     */
    fun reloadStack(activeTab: FeedTab, broadcastsSelectedDate: String, withCurrent: Boolean) =
        viewModelScope.launch {
            navigate(
                feedDestinations.stack(
                    activeTab,
                    broadcastsSelectedDate,
                    if (withCurrent) feedDestinations.current() else null
                )
            )
        }

    fun openDeepLink() {
        // When resolveDestination returns null, nothing is navigated; otherwise the destination
        // goes straight to navigate.
        deepLinkManager.resolveDestination()?.run(::navigate)
    }

    /**
     * A null value, before any load has run, also fails the is-check, so getStories must have
     * succeeded once for this method to do anything.
     */
    fun reloadStoriesIfLoaded() {
        // Only a Success state triggers a forced reload. Error and Loading states are left
        // untouched.
        if (storiesState.value is Resource.Success) {
            getStories(forceReload = true)
        }
    }

    /**
     * The review request is a side effect inside map, so it fires as the mapped flow is collected.
     * The lambda keeps a reference to activity for that whole time.
     */
    fun checkNeedShowAppReviewDialog(activity: FragmentActivity) {
        launchLoadData(
            appReviewState,
            // Requests an in-app review on success; the original value is passed on unchanged
            isNeedShowAppReviewDialogUseCase.executeFlow(EmptyParams).map {
                when (it) {
                    is Resource.Loading -> Resource.loading<Unit>()
                    is Resource.Error -> Resource.error<Unit>(it.throwable)
                    is Resource.Success -> {
                        // data must equal true exactly; both false and null skip the request.
                        if (it.data == true) appReviewManager.requestReview(activity)
                        Resource.success(Unit)
                    }
                }
                it
            }.requireData()
        )
    }

    /**
     * collect() with no action just drives the removal flow to completion and discards its values.
     * It runs in viewModelScope, so it stops if the ViewModel is cleared.
     */
    fun clearLikeData() {
        viewModelScope.launch {
            removeLikeDataUseCase.executeFlow(EmptyParams).collect()
        }
    }

    /**
     * Example: with forceReload true, every Loading emission from this flow is dropped, so none of
     * them reaches storiesState; with the default false, Loading passes through as well.
     */
    fun getStories(forceReload: Boolean = false) {
        launchLoadData(
            storiesState,
            // On a forced reload, loading states are skipped
            getStoriesUseCase.executeFlow(EmptyParams).filter { !(forceReload && it is Resource.Loading) }.requireData()
        )
    }

    /** After sign-in the feed is built again on the tab and broadcasts date the user was on. */
    fun onAuthResult(currentTab: FeedTab, selectedBroadcastsDate: String, isFromInterests: Boolean) =
        reloadStack(currentTab, selectedBroadcastsDate, withCurrent = isFromInterests)

    /** Stories load again and the pages are rebuilt. */
    fun refreshFeed() {
        // The reload is forced, so no Loading emission from this request reaches storiesState.
        getStories(forceReload = true)
        // The event is posted to the default EventBus instance, so every subscriber registered
        // there receives it, not only feed pages.
        EventBus.getDefault().post(UpdateFeedEvent())
    }

    /** A link that opened the app while the feed was loading is opened now. */
    fun subscribeToUpdates() = openDeepLink()
}
