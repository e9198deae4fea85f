/*
 * Backs the article screen. It loads an article and a checked video into LiveData through
 * launchLoadData, sends like and share requests, and routes navigation through
 * ArticleDestinations. A like from a signed-out user is stored as pending like data and the
 * sign-in destination is opened. checkStoredLikeData later replays that stored like if the user is
 * now signed in, then clears it. One-shot outcomes such as like results, the sign-in prompt, share
 * results and unroutable URLs go through SingleLiveEvent.
 */
package com.allatia.tviz2x45.presentation.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.allatia.tviz2x45.data.Resource

import com.allatia.tviz2x45.presentation.utils.ValueDelegate
import com.allatia.tviz2x45.presentation.utils.post
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent

import com.allatia.tviz2x45.data.model.Article
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.article.ShareArticleUseCase
import com.allatia.tviz2x45.domain.usecase.likes.LikeOperationType
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel

import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase

import com.allatia.tviz2x45.domain.usecase.match.GetVideoFromMediaIdUseCase

import com.allatia.tviz2x45.domain.usecase.article.GetArticleUseCase

import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

import com.allatia.tviz2x45.presentation.navigation.ArticleDestinations

class ArticleViewModel(
    private val getArticleUseCase: GetArticleUseCase,
    private val setArticleLikeUseCase: SetArticleLikeUseCase,
    private val shareArticleUseCase: ShareArticleUseCase,
    private val articleDestinations: ArticleDestinations,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val getVideoFromMediaIdUseCase: GetVideoFromMediaIdUseCase,
    private val storeLikeDataUseCase: StoreLikeDataUseCase,
    private val getLikeDataUseCase: GetLikeDataUseCase,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    /** Marker for updating the article's scroll mode. */
    private val scrollModeMarkerDelegate = ValueDelegate<Boolean?>()
    var updateScrollModeMarker: Boolean? by scrollModeMarkerDelegate

    /** Skips data loading while set; reset by [loadCheckedVideo] */
    var skipLoading = false

    private val articleMutable = MutableLiveData<Resource<Article>>()
    val article: LiveData<Resource<Article>> = articleMutable

    private val checkedVideoMutable = MutableLiveData<Resource<CheckedVideo>>()
    val checkedVideo: LiveData<Resource<CheckedVideo>> = checkedVideoMutable

    private val articleLikesMutable = SingleLiveEvent<Resource<SetArticleLikeUseCase.ArticleLikes>>()
    val articleLikes: LiveData<Resource<SetArticleLikeUseCase.ArticleLikes>> = articleLikesMutable

    private val likeDataMutable = SingleLiveEvent<Unit>()
    val likeData: LiveData<Unit> = likeDataMutable

    private val shareResultMutable = SingleLiveEvent<Resource<Unit>>()
    val shareResult: LiveData<Resource<Unit>> = shareResultMutable

    /** Shared url that has no in-app destination */
    private val articleUrlMutable = SingleLiveEvent<String>()
    val articleUrl: LiveData<String> = articleUrlMutable

    /**
     * Returns early when nothing is stored. The stored entry is cleared whether or not the user is
     * signed in, so a pending like with no sign-in is dropped rather than kept for later.
     */
    fun checkStoredLikeData() = viewModelScope.launch {
        val likeData = getLikeDataUseCase.execute(
            GetLikeDataUseCase.Params(LikeOperationType.ARTICLE)
        ).likeData ?: return@launch

        if (isSignedInUseCase.execute(EmptyParams)) {
            // The stored isLiked is the state before the tap, so it is passed straight to
            // setArticleLike, which picks the opposite request.
            setArticleLike(likeData.sourceId, likeData.isLiked)
        }
        clearLikeData()
    }

    fun loadCheckedVideo(mediaId: Int) {
        // When skipLoading is set, this call loads nothing and resets the flag, so only the next
        // call is skipped.
        if (skipLoading.not()) {
            launchLoadData(
                liveData = checkedVideoMutable,
                paramsFlow = getVideoFromMediaIdUseCase.executeFlow(
                    params = GetVideoFromMediaIdUseCase.Params(mediaId)
                ).requireData()
            )
        } else skipLoading = false
    }

    fun clearLikeData() {
        viewModelScope.launch {
            // Collecting with no handler runs the removal flow to completion and ignores whatever
            // it emits.
            removeLikeDataUseCase.executeFlow(EmptyParams).collect()
        }
    }

    fun loadArticle(articleId: String) {
        // Unlike loadCheckedVideo, this never resets skipLoading, so the article stays unloaded
        // for as long as the flag is set.
        if (skipLoading.not()) launchLoadData(
            liveData = articleMutable,
            paramsFlow = getArticleUseCase.executeFlow(GetArticleUseCase.Params(articleId)).requireData()
        )
    }

    fun navigateToAuthor(authorId: String, articleId: String) =
        navigate(articleDestinations.toAuthor(authorId, articleId))

    fun navigateToArticle(articleId: String) =
        navigate(articleDestinations.toArticle(articleId))

    /**
     * liked is the current state, and the request toggles it: liked = true sends LikeType.DISLIKE,
     * and liked = false sends LikeType.LIKE.
     */
    fun setArticleLike(articleId: String, liked: Boolean) = viewModelScope.launch {
        if (isSignedInUseCase.execute(EmptyParams)) {
            // The result lands in articleLikesMutable, a SingleLiveEvent, so each like result is
            // delivered once rather than replayed when an observer re-subscribes.
            launchLoadData(
                liveData = articleLikesMutable,
                paramsFlow = setArticleLikeUseCase.executeFlow(
                    SetArticleLikeUseCase.Params(
                        articleId = articleId,
                        likeType = if (liked) LikeType.DISLIKE else LikeType.LIKE
                    )
                ).requireData()
            )
        } else {
            // Signed-out path: the view is signalled first, then the pending like is stored under
            // LikeOperationType.ARTICLE, then sign-in is opened. checkStoredLikeData picks the
            // stored like up afterwards.
            likeDataMutable.post(Unit)
            storeLikeDataUseCase.execute(
                StoreLikeDataUseCase.Params(
                    LikeOperationType.ARTICLE,
                    LikeData(articleId, liked)
                )
            )
            navigate(articleDestinations.toSignIn())
        }
    }

    fun shareArticle(url: String, articleId: String) {
        // toExternalUrl returns null when the URL has no in-app destination. In that case the raw
        // URL is posted to articleUrl for the view to handle. The share request below runs in both
        // cases.
        articleDestinations.toExternalUrl(url)?.let {
            navigate(it)
        } ?: articleUrlMutable.post(url)
        // asUnit maps the share flow to Unit, so observers see only the loading, success or error
        // state.
        launchLoadData(
            liveData = shareResultMutable,
            paramsFlow = shareArticleUseCase.executeFlow(ShareArticleUseCase.Params(articleId)).asUnit()
        )
    }

    /**
     * Publishes like counts that were obtained elsewhere as a success result, without sending a
     * request.
     */
    fun postArticleLikes(likeData: SetArticleLikeUseCase.ArticleLikes) =
        articleLikesMutable.post(Resource.success(likeData))
}
