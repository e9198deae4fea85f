/*
 * Shows one author's header and a paged list of their articles, all loaded through AuthorViewModel
 * when loadData runs. The author, articles, articles-error and likes streams each have their own
 * observer. The author and articles-error observers share firstLoad and the state view, so the
 * finished articles state is applied once and the app bar is expanded once. Like changes come from
 * the view model or from another screen's fragment result. They are pushed into the adapter and,
 * on success, passed on as a "like_changed_author" result. One listener sends the adapter's load
 * states back to the view model; it is added during layout setup and removed when the view is
 * destroyed.
 */
package com.allatia.tviz2x45.presentation.author

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.presentation.author.AuthorFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Author
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentAuthorBinding
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource

class AuthorFragment : BaseFragment(R.layout.fragment_author) {

    override val screenName = AppScreen.AUTHOR_NEWS_LIST.screenName
    private val binding by viewBinding(FragmentAuthorBinding::bind)
    private val viewModel: AuthorViewModel by appViewModels()
    private val navArgs: AuthorFragmentArgs by navArgs()
    @Inject
    lateinit var articlesAdapter: ArticlesAdapter
    /**
     * Kept in a field so the same lambda instance added in setupArticlesList can be removed in
     * onDestroyView; a new lambda there would not match and the listener would stay attached.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { state -> viewModel.setLikeDataState(state) }
    /**
     * Becomes false after the first finished articles state has been applied, by either the author
     * or the error observer, so later emissions neither expand the app bar again nor replace the
     * state view.
     */
    private var firstLoad = true


    /**
     * Stored like data is checked before the author and articles are requested. The state view's
     * retry also calls this, so a retry repeats all three steps.
     */
    override fun loadData() {
        viewModel.checkStoredLikeData()
        viewModel.loadAuthor(navArgs.authorId)
        viewModel.loadAuthorArticles(navArgs.authorId)
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigation(this)

        observeData(authorData) { authorRes ->
            val articlesErrorShown = viewModel.articlesDataError.value?.isFinished == true
            // While the author is loading, the state view follows it. Once the author has
            // finished, it takes the author's result only if the articles state has also finished;
            // otherwise the articles-error observer sets it. For example, a finished author with
            // unfinished articles leaves the state view unchanged here.
            if (!authorRes.isFinished || (authorRes.isFinished && articlesErrorShown))
                binding.stateView.setStateFromResult(authorRes)

            if (authorRes is Resource.Success) {
                val author = authorRes.data
                binding.showAuthor(author)

                binding.appBarLayout.apply {
                    // The app bar is expanded here only when the articles state finished before
                    // the author did; in the opposite order, the articles-error observer expands
                    // it instead.
                    if (firstLoad && articlesErrorShown) {
                        setExpanded(true, false)
                        firstLoad = false
                    }

                    // the toolbar shows the author's name once the header is fully collapsed
                    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                        val title = if (offset <= -appBarLayout.height && binding.stateView.isSuccess) {
                            getString(R.string.author_toolbar_with_name, author.name)
                        } else {
                            getString(R.string.author_toolbar_title)
                        }
                        // The app bar reports its offset on every layout and a new title relayouts the toolbar,
                        // so only a changed title is set.
                        if (binding.toolbar.title != title) binding.toolbar.title = title
                    })
                }
            }
        }

        observeData(articles) {
            // The paging data is bound to the fragment's lifecycle, so submission stops when that
            // lifecycle ends.
            articlesAdapter.submitData(lifecycle, it)
        }

        observeData(articlesDataError) { error ->
            val authorRes = authorData.value
            val authorShown = authorRes?.isFinished == true

            // the articles state is applied only once, when it has finished after the author has been
            // shown; an unfinished one would leave the loading state up for good
            if (authorShown && firstLoad && error.isFinished) {
                binding.stateView.setStateFromResult(error)
                binding.appBarLayout.setExpanded(true, false)
                firstLoad = false
            }
        }

        observeData(articlesLikesData) { likesRes ->
            val loading = likesRes is Resource.Loading
            // A successful likes result updates the adapter and may be passed on. An error shows
            // its message in a snackbar, or an empty message if it is null, and logs it. Loading
            // does nothing.
            if (!loading && likesRes is Resource.Success) onArticleLikesChanged(likesRes.data)
            if (!loading) {
                when (likesRes) {
                    is Resource.Error -> {
                        val errorMessage = likesRes.error
                        showErrorSnackbar(
                            message = errorMessage.message.orEmpty()
                        )
                        ErrorLogger.logError(errorMessage.message)
                    }
                    is Resource.Success -> { }
                    else -> { }
                }
            }
        }

        Unit
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) = binding.run {
        root.applyWindowInsets(applyLeft = false, applyRight = false, applyBottom = false)

        // Receives like changes made on another screen; a bundle whose "like_data" is not
        // ArticleLikes is dropped by the safe cast.
        setFragmentResultListener("like_changed") { _, bundle ->
            (bundle.getParcelable<Parcelable>("like_data") as? SetArticleLikeUseCase.ArticleLikes)?.let {
                onArticleLikesChanged(it)
            }
        }

        // After a sign-in flow, a failure discards pending like data. A success opens the article
        // from the navigation arguments, or the view model's current article when none was passed.
        setFragmentResultListener("auth_result_request_code") { _, bundle ->
            val authSuccess = bundle.getBoolean("is_auth_success_key")
            if (!authSuccess) viewModel.clearLikeData()
            else viewModel.openAuthorArticle(navArgs.authorId, navArgs.articleId ?: viewModel.currentArticleId)
        }

        // A plain return from the sign-in flow also discards pending like data.
        setFragmentResultListener("return_from_auth_key") { _, _ ->
            viewModel.clearLikeData()
        }

        toolbar.apply {
            setNavigationOnClickListener {
                // Back navigation is posted to the view model's navigation stream, which
                // observeNavigation handles, instead of being done here directly.
                viewModel.postEmptyNavigation()
            }
        }

        stateView.setRetryMethod { loadData() }

        setupArticlesList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener added in setupArticlesList, so the adapter stops reporting load
        // states to the view model once the view is gone.
        articlesAdapter.removeLoadStateListener(loadStateListener)
    }

    private fun FragmentAuthorBinding.showAuthor(author: Author) {
        imageViewAuthorAvatar.load(
            url = author.image,
            placeholder = R.drawable.ic_avatar_placeholder,
            requestOptions = RequestOptions.circleCropTransform()
        )
        textViewAuthorName.text = author.name
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 picks the singular string and prints 1.
        textViewArticlesCount.text = resources.getQuantityString(R.plurals.author_articles_count, author.articlesCount, author.articlesCount)
    }

    private fun setupArticlesList() {
        binding.apply {
            articlesRecyclerView.apply {
                addLinearSpaceItemDecoration(R.dimen.my_feed_recycler_spacing)

                articlesAdapter.apply {
                    addLoadStateListener(loadStateListener)
                    // Tapping the article and tapping play both open the article within this
                    // author's list.
                    setArticleClickListener { article -> viewModel.openAuthorArticle(navArgs.authorId, article.id) }
                    setPlayClickListener { article -> viewModel.openAuthorArticle(navArgs.authorId, article.id) }
                    setLikeClickListener { article, addToFavorites -> viewModel.setArticleLike(article.id, addToFavorites) }
                    // The list shows the adapter wrapped with a footer whose retry action retries
                    // the failed page load.
                    adapter = withLoadStateFooter(RetryLoadStateAdapter { articlesAdapter.retry() })
                }
            }
        }
    }

    private fun onArticleLikesChanged(likes: SetArticleLikeUseCase.ArticleLikes) {
        articlesAdapter.updateArticleLikes(likes)
        // When an error message is present, it is logged and shown and nothing is passed on.
        // Otherwise the likes are published as a "like_changed_author" fragment result.
        likes.errorMessage?.let { errorMessage ->
            ErrorLogger.logMessage(errorMessage)
            showErrorSnackbar(
                message = errorMessage
            )
        } ?: run {
            setFragmentResult("like_changed_author", bundleOf(
                "like_data" to likes
            ))
        }
    }

    companion object
}
