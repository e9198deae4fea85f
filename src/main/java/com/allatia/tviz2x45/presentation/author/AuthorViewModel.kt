/*
 * Backs an author screen by loading an author and that author's paged articles into LiveData,
 * opening screens through AuthorDestinations, and toggling article likes. When a signed-out user
 * likes an article, the view model answers at once with a local success result, stores the like,
 * and opens the sign-in dialog. checkStoredLikeData later replays that stored like if the user has
 * since signed in, then clears it. Paging load states are pushed in through setLikeDataState and
 * read back through articlesDataError.
 */
package com.allatia.tviz2x45.presentation.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.presentation.navigation.AuthorDestinations
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Author
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.likes.LikeOperationType
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.author.GetAuthorArticlesUseCase
import com.allatia.tviz2x45.domain.usecase.author.GetAuthorUseCase
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class AuthorViewModel(
    private val getAuthorUseCase: GetAuthorUseCase,

    private val getAuthorArticlesUseCase: GetAuthorArticlesUseCase,

    private val setArticleLikeUseCase: SetArticleLikeUseCase,

    private val isSignedInUseCase: IsSignedInUseCase,

    private val authorDestinations: AuthorDestinations,
    private val storeLikeDataUseCase: StoreLikeDataUseCase,
    private val getLikeDataUseCase: GetLikeDataUseCase,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,

    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val authorResult = MutableLiveData<Resource<Author>>()
    val authorData: LiveData<Resource<Author>> = authorResult

    private val likeDataState = MutableLiveData<Resource<Unit>>()

    /**
     * Passes the combined paging load state to the base class postLoadState, which writes into
     * likeDataState; observers see it through articlesDataError.
     */
    fun setLikeDataState(state: CombinedLoadStates) {
        postLoadState(likeDataState, state)
    }

    private val articlesResult = MutableLiveData<PagingData<NewsListItem>>()
    val articles: LiveData<PagingData<NewsListItem>> = articlesResult


    /**
     * This is a SingleLiveEvent rather than a MutableLiveData, so like results are emitted as
     * events.
     */
    private val articleLikesResult = SingleLiveEvent<Resource<SetArticleLikeUseCase.ArticleLikes>>()
    val articlesLikesData: LiveData<Resource<SetArticleLikeUseCase.ArticleLikes>> = articleLikesResult

    /**
     * Id of the article the user tried to like while not signed in.
     */
    var currentArticleId: String = ""

    /**
     * Reads the pending article like, and does nothing if there is none. A signed-in user gets the
     * like replayed with the stored id and flag. The stored data is cleared even when the user is
     * still signed out, so a declined sign-in drops the pending like.
     */
    fun checkStoredLikeData() = viewModelScope.launch {
        val storedLikeData = getLikeDataUseCase.execute(
            GetLikeDataUseCase.Params(LikeOperationType.ARTICLE)
        ).likeData

        storedLikeData?.let { data ->
            val isSignedIn = isSignedInUseCase.execute(EmptyParams)
            if (isSignedIn) {
                setArticleLike(data.sourceId, data.isLiked)
            }
            clearLikeData()
        }

    }

    fun clearLikeData() {
        viewModelScope.launch {
            // Collecting the returned flow is what drives the removal; the emitted values are
            // ignored.
            removeLikeDataUseCase.executeFlow(EmptyParams).collect()
        }
    }

    fun loadAuthor(authorId: String) {
        launchLoadData(
            authorResult, getAuthorUseCase.executeFlow(GetAuthorUseCase.Params(authorId)).requireData()
        )
    }

    fun loadAuthorArticles(authorId: String) {
        launchPagingData(articlesResult) {
            getAuthorArticlesUseCase.execute(GetAuthorArticlesUseCase.Params(authorId))
        }
    }

    /**
     * Holds the same instance as likeDataState, so it carries the paging load states posted by
     * setLikeDataState.
     */
    val articlesDataError: LiveData<Resource<Unit>> = likeDataState

    fun openAuthorDetails(authorId: String) {
        navigate(authorDestinations.authorDetails(authorId))
    }

    fun openAuthorArticle(authorId: String, articleId: String) {
        navigate(authorDestinations.authorArticle(authorId, articleId))
    }

    /**
     * isLiked is the article's state before the tap, so the request toggles it. For example, true
     * sends DISLIKE and false sends LIKE.
     */
    fun setArticleLike(articleId: String, isLiked: Boolean) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        if (isSignedIn) {
            launchLoadData(
                articleLikesResult, setArticleLikeUseCase.executeFlow(
                    SetArticleLikeUseCase.Params(
                        articleId = articleId,
                        likeType = when {
                            isLiked -> LikeType.DISLIKE
                            else -> LikeType.LIKE
                        }
                    )
                ).requireData()
            )
        } else {
            // Signed out: reports success with userLiked left as the incoming isLiked and likes as
            // null, so no count is given.
            articleLikesResult.value = Resource.success(
                SetArticleLikeUseCase.ArticleLikes(
                    articleId = articleId,
                    userLiked = isLiked,
                    likes = null
                )
            )
            currentArticleId = articleId

            // Stores the same articleId and isLiked that checkStoredLikeData later passes back
            // here, so the replay sends the same toggle.
            storeLikeDataUseCase.execute(
                StoreLikeDataUseCase.Params(
                    likeOperationType = LikeOperationType.ARTICLE,
                    likeData = LikeData(articleId, isLiked)
                )
            )

            // Opens the sign-in dialog for the LIKE target after the like has been stored for
            // later replay.
            navigate(authorDestinations.authDialog(AuthDialogTarget.LIKE))
        }
    }
}
