/*
 * Hosts the feed screen, which has a toolbar with the user's avatar, a horizontal row of story
 * previews and a ViewPager2 whose tabs are built from FeedTab. The view model exposes LiveData
 * that onBindViewModel observes. The fragment renders those results and passes clicks, auth
 * results and refresh requests back to the view model. restoreState wires the views each time a
 * view is created, loadData starts the loads, and onDestroyView releases the tab mediator and
 * pager adapter. An EventBus subscription lasts for the fragment's whole lifetime, not just the
 * view's, and rebuilds the tabs when an UpdateFeedEvent arrives.
 */
package com.allatia.tviz2x45.presentation.feed

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentFeedBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.addSpaceItemDecorationWithEdges
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.getRecyclerView
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsFragment
import com.allatia.tviz2x45.presentation.feed.myfeed.MyFeedFragment
import com.allatia.tviz2x45.presentation.feed.results.ResultsFragment
import com.allatia.tviz2x45.presentation.feed.storiespreview.StoriesPreviewAdapter
import com.allatia.tviz2x45.presentation.login.LoginTarget
import com.allatia.tviz2x45.presentation.base.ChildWithCollapse
import com.allatia.tviz2x45.presentation.base.Refreshable
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.logging.logError
import com.allatia.tviz2x45.presentation.feed.FeedFragmentArgs
import com.allatia.tviz2x45.presentation.navigation.UpdateFeedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import com.allatia.tviz2x45.presentation.plugins.FeedPlugin
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.getCurrentFragment
import com.allatia.tviz2x45.extensions.resolveAttribute
import com.allatia.tviz2x45.extensions.orFalse
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import javax.inject.Inject

class FeedFragment : BaseFragment(R.layout.fragment_feed), Refreshable {

    private val binding by viewBinding(FragmentFeedBinding::bind)

    private val viewModel by appViewModels<FeedViewModel>()

    private val navArgs by navArgs<FeedFragmentArgs>()

    @Inject
    lateinit var storiesPreviewAdapter: StoriesPreviewAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held on the fragment instance rather than the view, so the deep-linked tab is applied once
     * and a recreated view keeps the page the user was on.
     */
    private var deeplinkHandled: Boolean = false
    override fun isNestedInFragment() = true
    override val screenName = AppScreen.NEWSLINE.screenName

    override fun initPlugins() {
        super.initPlugins()
        // The plugin is added only outside release builds, and its callback opens My feed through
        // the view model.
        if (!viewModel.isReleaseBuild()) {
            addPlugin(FeedPlugin(requireContext()) { viewModel.openMyFeed() })
        }
    }


    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.userLiveData) { userResult ->
            when (userResult) {
                is Resource.Success -> {
                    val userAvatar = userResult.data.image
                    // Prefers the thumbnail URL and falls back to the original; with no image at
                    // all the placeholder is shown, cropped to a circle.
                    binding.toolbar.imageButtonAvatar.load(
                        url = userAvatar?.thumbUrl ?: userAvatar?.originalUrl,
                        placeholder = R.drawable.ic_avatar_placeholder,
                        requestOptions = RequestOptions.circleCropTransform()
                    )
                }

                is Resource.Error -> userResult.error.message.logError()

                else -> Unit
            }
        }
        observeData(viewModel.storiesLiveData) { storiesResult ->
            when (storiesResult) {
                is Resource.Loading -> {
                    // Loading is shown only while no previews are displayed, so a reload keeps
                    // existing stories and tabs on screen instead of blanking them.
                    if (storiesPreviewAdapter.itemCount == 0) {
                        binding.stateView.setStateFromResult(storiesResult)
                        binding.customTabLayout.isVisible = false
                    }
                }

                is Resource.Success -> {
                    val stories = storiesResult.data
                    binding.stateView.setStateFromResult(storiesResult)
                    binding.customTabLayout.isVisible = true
                    // The comparator puts unviewed stories first.
                    storiesPreviewAdapter.submitList(stories.sortedWith(StoryPreviewComparator()))
                    val isStoriesNotEmpty = stories.isNotEmpty()
                    binding.recyclerViewStoriesPreview.isVisible = isStoriesNotEmpty
                    binding.viewFeedUpperDivider.isVisible = isStoriesNotEmpty
                    // ViewPager2 tags its page fragments as "f" + item id
                    for (i in FeedTab.values().indices) {
                        // Pages not created yet return null and are skipped; they read the stories
                        // state themselves when setupTabs builds them.
                        val child = childFragmentManager.findFragmentByTag("f$i")
                        (child as? ChildWithCollapse)?.setCollapseStatesToTop(isStoriesNotEmpty)
                    }
                }

                is Resource.Error -> {
                    binding.customTabLayout.isVisible = true
                    // The error state is built with null data instead of storiesResult, and the
                    // tabs are shown so the pages stay reachable.
                    binding.stateView.setStateFromResult(
                        Resource.error<Unit>(null)
                    )
                    storiesResult.error.message.logError()
                }
            }
        }

        observeData(viewModel.storyIdsLiveData) {
            when (it) {
                is Resource.Success -> {
                    val viewedStoryIds = it.data
                    // Viewed ids are merged into the last loaded stories, and an empty list is
                    // submitted if stories have not loaded. A viewed flag is never cleared. For
                    // example, previews 1 and 2 with viewed ids {2} give 1 unviewed and 2 viewed.
                    // Sorting happens before the merge, so a newly viewed story keeps its place
                    // until the next stories result.
                    val storyPreviews = viewModel.storiesLiveData.value?.dataOrNull
                        ?.sortedWith(StoryPreviewComparator()) ?: emptyList()
                    val newStoryPreviews = storyPreviews.map { preview ->
                        preview.copy(
                            isViewed = viewedStoryIds.contains(preview.id) || preview.isViewed
                        )
                    }
                    storiesPreviewAdapter.submitList(newStoryPreviews)
                }

                is Resource.Error -> it.error.message.logError()

                else -> Unit
            }
        }
    }

    private fun onFirstButtonClick(view: View) {
        viewModel.openBroadcasts()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel.openResults()
    }

    private fun setupFragmentResults() {
        setFragmentResultListener("auth_result_request_code") { _, bundle ->
            val isAuthSuccess = bundle.getBoolean("is_auth_success_key")
            val authTarget = bundle.getSerializable("auth_target") as? LoginTarget
            if (isAuthSuccess) {
                // The date comes from the current page only when that page is the broadcasts page;
                // otherwise today's date in ISO form (yyyy-MM-dd) is sent.
                val fragment =
                    binding.viewPagerFeed.getCurrentFragment(childFragmentManager) as? BroadcastsFragment
                val date = fragment?.selectedDate
                // currentTab indexes FeedTab by pager position, which relies on the pager having
                // one page per FeedTab value, as setupTabs creates.
                viewModel.onAuthResult(
                    currentTab = FeedTab.values()[binding.viewPagerFeed.currentItem],
                    selectedBroadcastsDate = date?.toString() ?: LocalDate.now().toString(),
                    isFromInterests = authTarget == LoginTarget.INTERESTS
                )
            } else {
                // A failed login leaves the tab state alone and only asks the view model to reload
                // stories.
                viewModel.reloadStoriesIfLoaded()
            }
        }
        setFragmentResultListener("return_from_auth_key") { _, _ ->
            viewModel.postEmptyNavigation()
        }
        setFragmentResultListener("should_show_app_review") { _, _ ->
            activity?.let {
                // The check needs the host activity, so it is skipped when the fragment is not
                // attached to one.
                viewModel.checkNeedShowAppReviewDialog(it)
            }
        }
    }

    override fun onRefresh() {
        viewModel.refreshFeed()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        binding.coordinatorLayoutFeed.applyWindowInsets(applyLeft = false, applyRight = false, applyBottom = false)
        binding.tvDate.text = dateFormatter.format(LocalDate.now())
        binding.toolbar.apply {
            imageButtonAvatar.setOnClickListener { onFirstButtonClick(it) }
            buttonSecond.setOnClickListener { onSecondButtonClick(it) }
            imageButtonNotifications.isVisible = false
        }
        // setupTabs must run before setupViewPager, because TabLayoutMediator.attach requires the
        // pager to already have an adapter.
        setupTabs()
        setupViewPager()
        setupStories()
        setupFragmentResults()
        // The state view is given the collapsing app bar height, taken from the theme's action bar
        // size.
        binding.stateView.setupWithCollapsingAppBar(
            resources.getDimensionPixelSize(
                requireContext().resolveAttribute(android.R.attr.actionBarSize)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events are still received while the view is gone
        // and onUpdateFeed defers the work.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The mediator and pager adapter are released while the binding is still valid, before
        // super tears the view down; restoreState creates a fresh set for the next view.
        tabLayoutMediator?.detach()
        binding.viewPagerFeed.adapter = null
        binding.customTabLayout.attachInternalListener()
        super.onDestroyView()
    }

    override fun loadData() {
        // Starts the loads whose LiveData onBindViewModel observes. Results may arrive in any
        // order, and the viewed-ids handler uses whatever stories are present at that moment.
        viewModel.loadStoredUser()
        viewModel.loadViewedStoryIds()
        viewModel.getStories()
        viewModel.subscribeToUpdates()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFeed(event: UpdateFeedEvent) {
        // launchWhenResumed suspends until the fragment is resumed, so the binding exists when the
        // tabs are rebuilt. Selecting the first tab is posted so it runs after the current work on
        // the main thread.
        lifecycleScope.launchWhenResumed {
            setupTabs()
            binding.customTabLayout.post {
                binding.customTabLayout.selectTab(0)
            }
        }
    }

    private fun setupTabs() {
        // Setting a new adapter recreates every page. Each factory call reads whether stories
        // loaded and the tab layout height at the moment the page is created, and that height is 0
        // before layout.
        binding.viewPagerFeed.adapter = TabsPagerAdapter(
            this,
            tabsCount = FeedTab.values().count()
        ) {
            val isStoriesLoaded = viewModel.storiesLiveData.value?.isSuccess.orFalse()
            when (it) {
                // Position 0 is My feed, position 1 is broadcasts with the deep-link date, and
                // every other position is results.
                0 -> MyFeedFragment.newInstance(
                    storiesLoaded = isStoriesLoaded,
                    tabsHeight = binding.customTabLayout.height
                )

                1 -> BroadcastsFragment.newInstance(
                    storiesLoaded = isStoriesLoaded,
                    tabsHeight = binding.customTabLayout.height,
                    date = navArgs.date
                )

                else -> ResultsFragment.newInstance(
                    collapseStatesToTop = isStoriesLoaded,
                    tabsHeight = binding.customTabLayout.height,
                )
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPagerFeed.getRecyclerView().addSpaceItemDecorationWithEdges()
        // Tab titles come from FeedTab by position. The mediator is kept in a field so
        // onDestroyView can detach it.
        val tabLayoutMediator = TabLayoutMediator(
            binding.customTabLayout.tabLayout,
            binding.viewPagerFeed
        ) { tab, position ->
            val title = FeedTab.values()[position].title
            tab.setText(title)
        }
        tabLayoutMediator.attach()
        this@FeedFragment.tabLayoutMediator = tabLayoutMediator
        // Open the tab requested by the deep link only once
        if (!deeplinkHandled) {
            // navArgs.tab is compared with each tab's deep-link name string, and the matching enum
            // ordinal becomes the page index; with no match the pager stays on its default page.
            val tabIndex = FeedTab.values().firstOrNull {
                requireContext().getString(it.deepLinkName) == navArgs.tab
            }?.ordinal
            tabIndex?.let { index ->
                binding.viewPagerFeed.doOnAttach {
                    binding.viewPagerFeed.setCurrentItem(index, false)
                }
            }
            deeplinkHandled = true
        }
    }

    private fun setupStories() {
        // Story clicks pass the ids, preview URLs and tapped position straight to the view model.
        storiesPreviewAdapter.onItemClick = { storiesIds, storiesPreviewsUrls, position ->
            viewModel.openStories(storiesIds, storiesPreviewsUrls, position)
        }
        binding.recyclerViewStoriesPreview.adapter = storiesPreviewAdapter
        binding.recyclerViewStoriesPreview.addLinearSpaceItemDecoration(R.dimen.story_preview_card_spacing)
    }
}
