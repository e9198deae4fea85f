/*
 * Shows a paged news feed in a RecyclerView, forwards adapter callbacks to the view model and
 * renders the view model's streams: feed pages, load state, native ad, match banners and article
 * likes. The adapter's load states go through loadStateListener into the view model, which sends
 * back a state for the view flipper. Picked match dates and like changes from other screens arrive
 * as fragment results on the parent fragment. The footer adapter's state is stored in the view
 * model when the view is destroyed and restored when setupRecycler builds the recycler again.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentMyFeedBinding
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase.ArticleLikes
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.base.ChildWithCollapse
import com.allatia.tviz2x45.presentation.feed.FeedListener
import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.openUrl
import com.allatia.tviz2x45.extensions.resolveAttribute
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import javax.inject.Inject

class MyFeedFragment : BaseFragment(R.layout.fragment_my_feed), ChildWithCollapse {

    companion object Factory {

        /**
         * The argument keys are read back in onSetupLayout: stories_loaded sets how the state
         * views collapse, and tabs_height is added to the action bar height.
         */
        fun newInstance(
            storiesLoaded: Boolean,
            tabsHeight: Int,
        ) =
            MyFeedFragment().apply {
                arguments = bundleOf(
                    "stories_loaded" to storiesLoaded,
                    "tabs_height" to tabsHeight,
                )
            }
    }

    /**
     * savedState written in onDestroyView is read again in setupRecycler, which relies on this
     * view model outliving the view.
     */
    private val viewModel: MyFeedViewModel by appViewModels()
    private val binding by viewBinding(FragmentMyFeedBinding::bind)

    /**
     * Set in onAttach only when the parent implements FeedListener and cleared in onDestroy. While
     * it is null, a retry only reloads the feed.
     */
    private var parentListener: FeedListener? = null

    /**
     * Lives as long as the fragment, not the view, so the load state listener registered in
     * setupRecycler must be removed in onDestroyView to avoid a duplicate after the view is
     * recreated.
     */
    @Inject
    lateinit var adapter: FeedAdapter
    /**
     * Rebuilt on every setupRecycler from viewModel.savedState.
     */
    private var footerAdapter: MatchesFooterAdapter? = null
    /**
     * Held as one field so that onDestroyView removes the same lambda instance that was added. A
     * fresh lambda would not match and would stay registered.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { state -> viewModel.setLoadState(state) }

    override val screenName get() = AppScreen.NEWS_LIST.screenName

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)
            observeData(feed) { adapter.submitData(lifecycle, it) }
            observeData(loadState) { binding.stateViewFlipper.setStateFromResult(it) }
            // Results that are neither Error nor Success are ignored, so the adapter keeps its
            // current ad state.
            observeData(nativeAd) { result ->
                when (result) {
                    is Resource.Error -> {
                        // The failure is still handed to the adapter so it can handle the ad slot,
                        // and then it is logged.
                        adapter.setAdResult(Result.failure(result.throwable))
                        ErrorLogger.logError(result.throwable)
                    }

                    is Resource.Success -> {
                        adapter.setAdResult(Result.success(result.data))
                    }

                    else -> {}
                }
            }
            observeData(matchBanners) { result ->
                if (result is Resource.Success) adapter.addMatchBanners(result.data)
                if (result is Resource.Error) {
                    result.error.also { error ->
                        ErrorLogger.logMessage(error.message)
                        showErrorSnackbar(
                            error.message.orEmpty(),
                        )
                    }
                    // Clears the slot marked by markMatchPending so it does not stay pending after
                    // a failed banner load.
                    adapter.clearPendingMatch()
                }
            }
            observeData(articleLikes) { result ->
                if (result is Resource.Success) applyArticleLikes(result.data)
                if (result is Resource.Error) {
                    result.error.also { error ->
                        showErrorSnackbar(error.message.orEmpty())
                        ErrorLogger.logError(error.message)
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            // Reloads this feed and also asks the parent to retry its own content.
            stateViewFlipper.setRetryMethod {
                viewModel.loadFeed()
                parentListener?.onRetry()
            }
            recyclerViewMyFeed.itemAnimator = null
            val tabsOrStories =
                arguments?.getBoolean("stories_loaded").orDefault()
            stateViewFlipper.setCollapseStatesToTop(tabsOrStories)
            // The collapse offset is the resolved action bar height in pixels plus tabs_height.
            // For example, 168 px plus a tabs_height of 120 gives 288.
            val tabsHeight = resources.getDimensionPixelSize(
                requireContext().resolveAttribute(android.R.attr.actionBarSize)
            ) + arguments?.getInt("tabs_height").orDefault()
            stateViewFlipper.setupWithCollapsingAppBar(tabsHeight)
        }
        setupFragmentResultListeners()
        setupRecycler()
    }

    override fun setCollapseStatesToTop(isTabs: Boolean) {
        binding.stateViewFlipper.setCollapseStatesToTop(isTabs)
    }

    override fun onDestroyView() {
        // Saved before the view goes away so the next setupRecycler can restore the footer.
        viewModel.savedState = footerAdapter?.state
        adapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? FeedListener)?.let { parentListener = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        parentListener = null
    }

    override fun loadData() {
        viewModel.checkStoredLikeData()
        // Fetches only when no feed has been loaded yet, so repeated loadData calls refresh likes
        // without restarting paging.
        if (viewModel.feed.value == null) viewModel.loadFeed()
    }

    private fun setupFragmentResultListeners() {
        // Results under these keys are received through the parent fragment, not this fragment.
        parentFragment?.setFragmentResultListener("select_match_date_request_key") { _, bundle ->
            @Suppress("DEPRECATION")
            val date = bundle.getSerializable("extra_date") as? LocalDate
            val position = bundle.getInt("extra_position")
            date?.let {
                with(adapter) {
                    // An empty date at that position starts a banner fetch and marks the slot
                    // pending, and the matchBanners observer then fills it or clears it. Otherwise
                    // the adapter only switches to the chosen date.
                    if (isDateEmpty(position, date)) {
                        viewModel.loadMatchBanners(date, position)
                        markMatchPending(position)
                    } else {
                        setMatchesDate(position, date)
                    }
                }
            }
        }
        parentFragment?.setFragmentResultListener("like_changed") { _, bundle ->
            (bundle.getParcelable<Parcelable>("like_data") as? ArticleLikes)?.let {
                applyArticleLikes(it)
            }
        }
    }

    private fun setupRecycler() {
        with(binding) {
            footerAdapter = MatchesFooterAdapter(viewModel.savedState)
            adapter.apply {
                // footerAdapter was assigned two lines above, so it is non-null here.
                matchesListener = footerAdapter!!
                addLoadStateListener(loadStateListener)
                onLikeClick = { article, isLike -> viewModel.setArticleLike(article.id, isLike) }
                onArticleClick = { article -> viewModel.openArticle(article.id) }
                onPlayClick = { article -> viewModel.openArticle(article.id) }
                onBetClick = { url -> requireContext().openUrl(url) }
                onMatchInfoDateClick = { position, date, whole ->
                    viewModel.openDatePicker(
                        position,
                        date,
                        whole
                    )
                }
                onMatchClick = viewModel::openMatch
                onOlympiadMatchClick = viewModel::openTournament
                onLeadershipMatchClick = viewModel::openTournament
                onMatchPlayClick = viewModel::openBroadcast
                onMatchRemindClick = ::togglePpvReminder
                getRemindState = viewModel::isReminderSet
                onBindAdsBanner = { viewModel.loadYandexAds() }
                onInterestsClick = viewModel::showInterests
                onMatchesScrolled = { viewModel.trackScreenView() }
            }
            // The footer shows append load states, and its retry calls adapter.retry to reload the
            // failed page.
            recyclerViewMyFeed.adapter = adapter.withLoadStateFooter(
                RetryLoadStateAdapter {
                    adapter.retry()
                }
            )
            recyclerViewMyFeed.emptyView = emptyView
            // spacing is applied to visible children only
            recyclerViewMyFeed.addLinearSpaceItemDecoration(R.dimen.my_feed_recycler_spacing) { _, child ->
                child.visibility == View.VISIBLE
            }
            recyclerViewMyFeed.attachSnapHelper()
        }
    }

    /**
     * Shared by the view model's like result and the like_changed fragment result. A non-null
     * errorMessage is logged and shown even though the likes are still applied.
     */
    private fun applyArticleLikes(likes: ArticleLikes) {
        adapter.updateArticleLike(likes)
        likes.errorMessage?.run {
            ErrorLogger.logMessage(this)
            this@MyFeedFragment.showErrorSnackbar(this)
        }
    }

    /**
     * toggleReminder returns its outcome directly. A toggle shows a subscribe or unsubscribe
     * snackbar, and disabled notifications open a dialog with the intent the result provides.
     */
    private fun togglePpvReminder(ppv: ListPpv) {
        when (val result = viewModel.toggleReminder(ppv)) {
            is ToggleReminderUseCase.Result.Toggled -> {
                val message = if (result.isReminderSet) {
                    requireContext().getString(R.string.reminders_broadcast_snackbar_subscribe)
                } else {
                    requireContext().getString(R.string.reminders_broadcast_snackbar_unsubscribe)
                }
                showInfoSnackbar(message)
            }

            is ToggleReminderUseCase.Result.NotificationsDisabled ->
                showNotificationsDisabledDialog(result.intent)
        }
    }

}
