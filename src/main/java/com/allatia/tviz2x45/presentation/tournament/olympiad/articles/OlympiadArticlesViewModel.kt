/*
 * Backs a screen that lists Olympiad articles as paged data and lets the user like or unlike them.
 * loadArticles feeds a use-case flow into the paged articles LiveData, and updateState passes the
 * list's paging load states on to likeResult. setArticleLike either sends the toggle to the server
 * or, for a signed-out user, posts a local result, stores the pending like and opens the sign-in
 * dialog. checkStoredLikeData is the other half of that path: it replays the stored like once the
 * user has signed in.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.likes.LikeOperationType
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.olympiad.GetArticlesListUseCase
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.utils.requireData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class OlympiadArticlesViewModel @Inject constructor(
    private val getArticlesListUseCase: GetArticlesListUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val setArticleLikeUseCase: SetArticleLikeUseCase,
    private val tournamentDestinations: TournamentDestinations,
    private val storeLikeDataUseCase: StoreLikeDataUseCase,
    private val getLikeDataUseCase: GetLikeDataUseCase,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {
    private val mutableArticles = MutableLiveData<PagingData<NewsListItem>>()
    val articles: LiveData<PagingData<NewsListItem>> = mutableArticles
    private val mutableLikeResult = MutableLiveData<Resource<Unit>>()
    val likeResult: LiveData<Resource<Unit>> = mutableLikeResult
    /**
     * Both branches of setArticleLike post to this field: the use-case result when signed in, or a
     * local result when signed out.
     */
    private val mutableArticleLikes = SingleLiveEvent<Resource<SetArticleLikeUseCase.ArticleLikes>>()
    val articleLikes: LiveData<Resource<SetArticleLikeUseCase.ArticleLikes>> = mutableArticleLikes

    /**
     * The paging adapter's load states are reported through likeResult, not through a separate
     * field.
     */
    fun updateState(state: CombinedLoadStates) {
        postLoadState(mutableLikeResult, state)
    }

    // Replays a like stored while signed out if the user is now signed in, then drops it.
    fun checkStoredLikeData() = viewModelScope.launch {
        // With nothing stored, the coroutine returns here, so the removal below is skipped.
        val likeData = getLikeDataUseCase.execute(GetLikeDataUseCase.Params(LikeOperationType.ARTICLE)).likeData ?: return@launch
        // The replay is launched as its own coroutine, and the removal below does not wait for it
        // to finish.
        if (isSignedInUseCase.execute(EmptyParams)) setArticleLike(likeData.sourceId, likeData.isLiked)
        // If the user is still signed out, the stored like is dropped without being applied.
        // collect() is needed because a cold flow does nothing until it is collected.
        removeLikeDataUseCase.executeFlow(EmptyParams).collect()
    }

    fun loadArticles(ids: List<Int>) {
        launchPagingData(mutableArticles) {
            getArticlesListUseCase.executeFlow(GetArticlesListUseCase.Params(ids))
        }
    }

    fun openArticle(articleId: String) {
        navigate(tournamentDestinations.articleDetails(articleId))
    }

    /**
     * liked is the article's current state, so the request flips it: liked = true sends DISLIKE
     * and liked = false sends LIKE.
     */
    fun setArticleLike(articleId: String, liked: Boolean) = viewModelScope.launch {
        if (isSignedInUseCase.execute(EmptyParams)) {
            launchLoadData(
                mutableArticleLikes,
                setArticleLikeUseCase.executeFlow(
                    SetArticleLikeUseCase.Params(
                        articleId = articleId,
                        likeType = if (liked) LikeType.DISLIKE else LikeType.LIKE,
                    )
                ).requireData()
            )
        } else {
            // likes is null because no count is known without a server response.
            mutableArticleLikes.postValue(
                Resource.success(
                    SetArticleLikeUseCase.ArticleLikes(
                        articleId = articleId,
                        userLiked = liked,
                        likes = null,
                    )
                )
            )
            // Keep the like so it can be applied after sign-in.
            storeLikeDataUseCase.execute(
                StoreLikeDataUseCase.Params(
                    LikeOperationType.ARTICLE,
                    LikeData(articleId, liked)
                )
            )
            // Navigation comes after the like is stored, so the data is already in place when
            // checkStoredLikeData runs after sign-in.
            navigate(tournamentDestinations.authDialog(AuthDialogTarget.LIKE))
        }
    }
}
