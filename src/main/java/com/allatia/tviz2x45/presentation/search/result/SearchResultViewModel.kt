/*
 * Backs the search results screen: it keeps the current query, search type and sort, and the
 * pager's factory reads them each time it builds a new SearchResultPagingSource. Each loaded
 * compilation becomes a list item, and a sorting header goes in front of the first item of every
 * PagingData generation. Load status, PPV subscription info and article like results are exposed
 * as LiveData. Clicks become destinations through SearchDestinations, and broadcasts and likes are
 * gated on sign-in. A like made while signed out is stored and later replayed by
 * checkStoredLikeData.
 */
package com.allatia.tviz2x45.presentation.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.allatia.tviz2x45.data.Resource
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.data.model.SearchResultCompilation
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.paging.createPagerFromFactory
import com.allatia.tviz2x45.domain.repository.SearchRepository
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase.ArticleLikes
import com.allatia.tviz2x45.domain.usecase.likes.LikeOperationType
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionInfoUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.presentation.navigation.SearchDestinations
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.presentation.utils.requireData

class SearchResultViewModel(
    searchRepository: SearchRepository,
    private val searchDestinations: SearchDestinations,
    private val getSubscriptionListInfoUseCase: GetSubscriptionInfoUseCase,
    private val setArticleLikeUseCase: SetArticleLikeUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val storeLikeDataUseCase: StoreLikeDataUseCase,
    private val getLikeDataUseCase: GetLikeDataUseCase,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    companion object {
        private const val PAGE_SIZE = 12
    }

    /**
     * These four fields are read only when a new paging source is created, so changing them leaves
     * already loaded pages untouched until the list is refreshed.
     */
    private var query: String = ""
    private var searchType: SearchType = SearchType.ALL
    private var sort: SearchSort = SearchSort.RELEVANCE
    /**
     * This is overwritten with the total carried by every mapped item, so the header shows the
     * value from the latest item processed.
     */
    private var totalCompilations: Int = 0

    /**
     * cachedIn keeps the transformed pages in viewModelScope, so a re-attached observer gets the
     * cached pages instead of a fresh load.
     */
    val pagingData: LiveData<PagingData<SearchListItem>> = createPagerFromFactory(
        pagingSourceFactory = {
            SearchResultPagingSource(
                searchRepository = searchRepository,
                query = query,
                searchType = searchType,
                searchSort = sort,
            )
        },
        pageSize = PAGE_SIZE,
    ).flow.map { pagingData ->
        var isHeaderAdded = false
        // Each element is destructured into its compilation and the total count, and is expanded
        // into one list item or, for the first element, two.
        pagingData.flatMap { (compilation, totalCompilations) ->
            this.totalCompilations = totalCompilations
            // The when covers every compilation subtype, and each one maps to a single list item
            // that wraps its payload.
            val listItem = when (compilation) {
                is SearchResultCompilation.Article -> SearchListItem.SearchArticleListItem(compilation.newsItem)
                is SearchResultCompilation.Ppv -> SearchListItem.SearchPpvListItem(compilation.ppv)
                is SearchResultCompilation.ScheduleEvent -> SearchListItem.SearchScheduleListItem(compilation.event)
                is SearchResultCompilation.Result -> SearchListItem.SearchResultListItem(compilation.data)
            }
            // The sorting header is placed before the first item of each paging data
            if (!isHeaderAdded) {
                // The flag is local to the map lambda, so it resets for every new PagingData, such
                // as after a refresh.
                isHeaderAdded = true
                // The header's title comes from searchType at mapping time, while its count and
                // sort reflect the current fields.
                listOf(SearchListItem.SearchSortingListItem(titleResIdFor(searchType), this.totalCompilations, sort), listItem)
            } else {
                listOf(listItem)
            }
        }
    }.cachedIn(viewModelScope).asLiveData()

    /**
     * This is fed only through updateState, from the adapter's combined load states.
     */
    private val mutableStatus = MutableLiveData<Resource<Unit>>()
    val status: LiveData<Resource<Unit>> = mutableStatus

    private val mutableSubscriptionInfos = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptionInfos: LiveData<Resource<List<SubscriptionInfo>>> =
        mutableSubscriptionInfos

    /**
     * SingleLiveEvent is used so that each like result reaches the observer once.
     */
    private val mutableArticleLikes = SingleLiveEvent<Resource<ArticleLikes>>()
    val articleLikes: LiveData<Resource<ArticleLikes>> = mutableArticleLikes

    fun updateState(state: CombinedLoadStates) {
        postLoadState(mutableStatus, state)
    }

    /**
     * If nothing is stored, the coroutine returns at once. Otherwise the stored like is applied
     * only when the user is now signed in, and the stored data is removed in both cases.
     */
    fun checkStoredLikeData() = viewModelScope.launch {
        val likeData = getLikeDataUseCase.execute(GetLikeDataUseCase.Params(LikeOperationType.ARTICLE))
            .likeData ?: return@launch
        if (isSignedInUseCase.execute(EmptyParams)) {
            setArticleLike(likeData.sourceId, likeData.isLiked)
        }
        removeLikeDataUseCase.executeFlow(EmptyParams).collect()
    }

    /**
     * This only records the parameters and does not refresh the pager. Subscription info is loaded
     * only for PPV searches.
     */
    fun search(query: String, searchType: SearchType, sort: SearchSort) {
        this.query = query
        this.searchType = searchType
        this.sort = sort
        if (searchType == SearchType.PPV) {
            launchLoadData(
                liveData = mutableSubscriptionInfos,
                paramsFlow = getSubscriptionListInfoUseCase.execute(GetSubscriptionInfoUseCase.NoParams).requireData(),
            )
        }
    }

    /**
     * A signed-in user goes to the broadcast, and anyone else gets the auth dialog with the
     * BROADCAST target.
     */
    fun onBroadcastCardClick(videoId: Int) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        val destination =
            when {
                isSignedIn -> searchDestinations.broadcast(videoId)
                else -> searchDestinations.authDialog(AuthDialogTarget.BROADCAST)
            }
        navigate(destination)
    }

    /**
     * Only team result data navigates, and any other Result data is ignored.
     */
    fun onTeamResultClick(item: SearchListItem.SearchResultListItem) {
        (item.data as? SearchResultCompilation.Result.Data.Team)?.let { teamResultData ->
            navigate(searchDestinations.team(teamResultData.match.id))
        }
    }

    fun onScheduleEventClick(item: SearchListItem.SearchScheduleListItem) {
        navigate(
            searchDestinations.scheduleEvent(
                item.data.id,
                item.data.channel?.id ?: 0,
            ),
        )
    }

    /**
     * The callback runs only on a real change, so picking RELEVANCE again while it is already set
     * does nothing.
     */
    fun setSort(sort: SearchSort, afterSortingChanged: () -> Unit) {
        if (this.sort != sort) {
            this.sort = sort
            afterSortingChanged()
        }
    }

    fun onBroadcastChannelClick(broadcastChannelId: Int) {
        navigate(searchDestinations.channel(broadcastChannelId))
    }

    fun onArticleClick(articleId: String) {
        navigate(searchDestinations.article(articleId))
    }

    fun onPpvClick(ppvId: Int) {
        navigate(searchDestinations.ppv(ppvId))
    }

    fun onSearchClick() {
        navigate(searchDestinations.search(sort))
    }

    /**
     * isLiked is the current state, so true sends DISLIKE and false sends LIKE.
     */
    fun setArticleLike(articleId: String, isLiked: Boolean) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        if (isSignedIn) {
            launchLoadData(
                mutableArticleLikes,
                setArticleLikeUseCase.executeFlow(
                    SetArticleLikeUseCase.Params(articleId, if (isLiked) LikeType.DISLIKE else LikeType.LIKE),
                ).requireData(),
            )
        } else {
            // When signed out, a success carrying the unchanged like state and null counts is
            // posted immediately. The like is then stored for checkStoredLikeData to replay after
            // sign-in.
            mutableArticleLikes.value = Resource.success(ArticleLikes(articleId, isLiked, null, null))
            storeLikeDataUseCase.execute(
                StoreLikeDataUseCase.Params(LikeOperationType.ARTICLE, LikeData(articleId, isLiked)),
            )
            navigate(searchDestinations.authDialog(AuthDialogTarget.LIKE))
        }
    }

    /**
     * This gives the header title for each SearchType, and the when must stay exhaustive if types
     * are added.
     */
    private fun titleResIdFor(searchType: SearchType) = when (searchType) {
        SearchType.ALL -> R.string.search_result_sorting_item_title_addition_all
        SearchType.ARTICLE -> R.string.search_result_sorting_item_title_addition_article
        SearchType.PPV -> R.string.search_result_sorting_item_title_addition_ppv
        SearchType.SCHEDULE_EVENT -> R.string.search_result_sorting_item_title_schedule_events
        SearchType.RESULTS -> R.string.search_result_sorting_item_title_results
    }
}
