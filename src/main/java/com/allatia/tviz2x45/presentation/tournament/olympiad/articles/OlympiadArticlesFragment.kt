/*
 * Shows a paged list of one tournament's articles, with the tournament id read from the arguments
 * that newInstance sets. onSetupLayout wires the adapter's click and load-state callbacks to the
 * view model and listens on the parent fragment for "like_changed" results. onBindViewModel feeds
 * paged data into the adapter and reacts to like results. loadData checks stored likes before
 * requesting articles. Like updates from the parent result and from the view model both go through
 * onArticleLikesChanged, which patches the adapter and shows any error message.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.articles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOlympiadArticlesBinding
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.presentation.author.ArticlesAdapter
import com.allatia.tviz2x45.presentation.base.BaseFragment
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import com.allatia.tviz2x45.data.Resource
import by.kirich1409.viewbindingdelegate.viewBinding

class OlympiadArticlesFragment : BaseFragment(R.layout.fragment_olympiad_articles) {

    private val viewModel: OlympiadArticlesViewModel by appViewModels()
    override val screenName: String = AppScreen.TOURNAMENT_ARTICLES.screenName
    /**
     * getInt returns 0 for a missing key, so requireNotNull throws only when arguments itself is
     * null.
     */
    private val tournamentId: Int by lazy { requireNotNull(arguments?.getInt("tournament_id")) }
    private val binding: FragmentOlympiadArticlesBinding by viewBinding(FragmentOlympiadArticlesBinding::bind)

    @Inject lateinit var articlesAdapter: ArticlesAdapter

    companion object {
        fun newInstance(tournamentId: Int): OlympiadArticlesFragment {
            return OlympiadArticlesFragment().apply {
                arguments = bundleOf("tournament_id" to tournamentId)
            }
        }
    }


    override fun onBindViewModel() {
        viewModel.apply {
            observeNavigation(viewModel)
            // Paging data is submitted against the fragment lifecycle, so the adapter stops
            // collecting once that lifecycle is destroyed.
            observeData(articles) { articlesAdapter.submitData(lifecycle, it) }
            observeData(likeResult) { binding.stateView.setStateFromResult(it) }
            // Loading emissions are ignored. Success forwards the likes to the adapter, and Error
            // shows the message and logs it.
            observeData(articleLikes) { result ->
                val notLoading = result !is Resource.Loading
                if (notLoading && result is Resource.Success) {
                    onArticleLikesChanged(result.data)
                }
                if (notLoading) {
                    when (result) {
                        is Resource.Error -> {
                            showInfoSnackbar(result.error.message.orEmpty())
                            ErrorLogger.logError(result.error.message)
                        }
                        is Resource.Success -> {}
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        // Any payload that is not an ArticleLikes is dropped by the safe cast. No listener is
        // registered when the fragment has no parent.
        parentFragment?.setFragmentResultListener("like_changed") { _, bundle ->
            (bundle.getParcelable<Parcelable>("like_data") as? SetArticleLikeUseCase.ArticleLikes)?.let { onArticleLikesChanged(it) }
        }
        binding.stateView.setRetryMethod { loadData() }
        binding.recyclerView.apply {
            attachSnapHelper()
            addLinearSpaceItemDecoration(R.dimen.my_feed_recycler_spacing)
            articlesAdapter.apply {
                // Removing the listener first keeps a repeated layout setup from registering
                // updateState twice on the same injected adapter.
                removeLoadStateListener(viewModel::updateState)
                addLoadStateListener(viewModel::updateState)
                setArticleClickListener { viewModel.openArticle(it.id) }
                setPlayClickListener { viewModel.openArticle(it.id) }
                setLikeClickListener { article, isLiked -> viewModel.setArticleLike(article.id, isLiked) }
            }
            // The footer's retry re-requests the failed page through the adapter, while the state
            // view's retry reruns loadData.
            adapter = articlesAdapter.withLoadStateFooter(RetryLoadStateAdapter { articlesAdapter.retry() })
        }
    }

    private fun onArticleLikesChanged(likes: SetArticleLikeUseCase.ArticleLikes) {
        articlesAdapter.updateArticleLikes(likes)
        // A non-null errorMessage is logged and shown only after the like counts have already been
        // applied to the adapter.
        likes.errorMessage?.let { message ->
            ErrorLogger.logMessage(message)
            showInfoSnackbar(message)
        }
    }

    override fun loadData() {
        viewModel.apply { checkStoredLikeData(); loadArticles(listOf(tournamentId)) }
    }
}
