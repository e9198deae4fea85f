/*
 * Shows paged search results for the query, search type and sort that newInstance stores in the
 * fragment arguments. onSetupLayout routes the adapter's click callbacks to the view model,
 * reports adapter load states to viewModel.updateState, and sets up the list. onBindViewModel
 * feeds the view model's streams into the adapter and the state flipper: subscriptions, paging
 * data, status and article likes. loadData checks stored likes, then starts the search with the
 * three arguments.
 */
package com.allatia.tviz2x45.presentation.search.result

import android.os.Bundle
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.databinding.FragmentSearchResultBinding
import javax.inject.Inject
import com.allatia.tviz2x45.logging.logError
import com.allatia.tviz2x45.logging.logMessage
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchResultFragment : BaseFragment(R.layout.fragment_search_result) {

    companion object {
        private const val KEY_QUERY = "SearchFragment.KEY_QUERY"
        private const val KEY_SEARCH_TYPE = "SearchFragment.KEY_SEARCH_TYPE"
        private const val KEY_SORT = "SearchFragment.KEY_SORT"

        fun newInstance(
            query: String,
            searchType: SearchType,
            sort: SearchSort
        ): SearchResultFragment {
            return SearchResultFragment().apply {
                // bundleOf stores the two enums as Serializable values, and the lazy properties
                // below read them back under the same keys.
                arguments = bundleOf(
                    KEY_QUERY to query,
                    KEY_SEARCH_TYPE to searchType,
                    KEY_SORT to sort,
                )
            }

        }
    }

    @Inject
    lateinit var searchResultAdapter: SearchResultAdapter

    private val binding: FragmentSearchResultBinding by viewBinding(FragmentSearchResultBinding::bind)
    private val viewModel: SearchResultViewModel by appViewModels()

    /**
     * Each lazy argument is read on first use. requireArguments throws if no arguments are set,
     * and error() throws if a key is missing or holds the wrong type, so the fragment must be
     * built through newInstance.
     */
    private val searchType: SearchType by lazy {
        requireArguments()
            .getSerializable(KEY_SEARCH_TYPE) as? SearchType ?: error("no required arg: searchType")
    }

    private val query by lazy { requireArguments().getString(KEY_QUERY) ?: error("no required arg: query") }
    private val sort: SearchSort by lazy {
        requireArguments()
            .getSerializable(KEY_SORT) as? SearchSort ?: error("no required arg: sort")
    }

    /**
     * The when is an expression over the enum, so it must stay exhaustive: a new SearchType value
     * will not compile until it gets a screen here.
     */
    override val screenName: String get() = when (searchType) {
        SearchType.ALL -> AppScreen.SEARCH_ALL.screenName
        SearchType.ARTICLE -> AppScreen.SEARCH_ARTICLE.screenName
        SearchType.PPV -> AppScreen.SEARCH_TRANSLATIONS.screenName
        SearchType.SCHEDULE_EVENT -> AppScreen.SEARCH_TV.screenName
        SearchType.RESULTS -> AppScreen.SEARCH_RESULTS.screenName
    }

    override fun onBindViewModel() {
        viewModel.run {
            observeNavigation()

            observeData(subscriptionInfos) {
                // On Loading or Error the adapter keeps the subscriptions it last received; only
                // Success replaces them.
                if (it is Resource.Loading || it is Resource.Error) return@observeData
                if (it is Resource.Success) {
                    searchResultAdapter.setSubscriptions(it.data)
                }
            }

            observeData(pagingData) {
                // Uses the lifecycle-based submitData overload, so paging collection is tied to
                // this lifecycle rather than a coroutine.
                searchResultAdapter.submitData(lifecycle, it)
            }

            observeData(status, binding.stateViewFlipperSearchResult::setStateFromResult)
            observeData(articleLikes) { resource ->
                if (resource is Resource.Loading) return@observeData
                // A failed like request shows its message and logs it. A success goes to
                // onArticleLikesChanged, which applies it only for search types that list
                // articles.
                if (resource is Resource.Error) {
                    showErrorSnackbar(resource.error.message.orEmpty())
                    resource.error.message.logError()
                } else if (resource is Resource.Success) {
                    onArticleLikesChanged(resource.data)
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.run {
            searchResultAdapter.run {
                // common
                onClickSortingOptions = { viewModel.onSearchClick() }

                // tv
                onClickBroadcast = { viewModel.onBroadcastCardClick(videoId = it) }
                onClickBroadcastChannel = { viewModel.onBroadcastChannelClick(broadcastChannelId = it) }

                // article
                onClickFeedArticle = { viewModel.onArticleClick(articleId = it.id) }
                onClickFeedPlay = { viewModel.onArticleClick(articleId = it.id) }
                onClickFeedLike = { newsListItem, isChecked ->
                    viewModel.setArticleLike(
                        articleId = newsListItem.id,
                        isLiked = isChecked
                    )
                }

                // schedule
                onClickScheduleItem = { viewModel.onScheduleEventClick(item = it) }
                onClickScheduleChannel = { viewModel.onBroadcastChannelClick(broadcastChannelId = it) }

                // result
                onClickResult = { viewModel.onTeamResultClick(it) }

                // other
                removeLoadStateListener(viewModel::updateState)
                // The adapter is injected and can outlive the view, so a re-run of onSetupLayout
                // could stack listeners. Kotlin bound references to the same function and receiver
                // compare equal, so the remove drops an earlier registration before the add.
                addLoadStateListener(viewModel::updateState)
            }

            recyclerView.run {
                itemAnimator = null
                setHasFixedSize(true)
                this.emptyView = binding.emptyView
                // The footer shows the append load state, and its retry button re-runs the failed
                // page load through the adapter.
                adapter = searchResultAdapter.withLoadStateFooter(RetryLoadStateAdapter { searchResultAdapter.retry() })
                addLinearSpaceItemDecoration(
                    space = R.dimen.my_feed_recycler_spacing
                )
                attachSnapHelper()
            }

            // A retry from the flipper's error state also goes through the paging adapter's retry.
            stateViewFlipperSearchResult.setRetryMethod { searchResultAdapter.retry() }
        }
    }

    fun onSortingChanged(sort: SearchSort) {
        // resetScroll is passed to setSort as a callback, so the scroll reset runs whenever the
        // view model invokes it, not here.
        viewModel.setSort(sort) {
            searchResultAdapter.resetScroll()
        }
    }

    fun onArticleLikesChanged(articleLikes: SetArticleLikeUseCase.ArticleLikes) {
        if (searchType == SearchType.ARTICLE || searchType == SearchType.ALL) {
            searchResultAdapter.updateArticleLikes(articleLikes)
            // The first also returns the message unchanged, so the chain runs only when
            // errorMessage is non-null: the message is logged first and then shown.
            articleLikes.errorMessage?.also { logMessage(it) }?.also {
                showErrorSnackbar(it)
            }
        }
    }

    override fun loadData() {
        viewModel.run {
            // Stored like data is checked before the search starts.
            checkStoredLikeData()
            search(query, searchType, sort)
        }
    }
}
