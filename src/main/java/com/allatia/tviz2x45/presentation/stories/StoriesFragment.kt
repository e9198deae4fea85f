/*
 * Shows a horizontally paged list of stories, one SingleStoryFragment per id in the navigation
 * arguments, and drives playback, a view-model timer and navigation from one place. Touches on the
 * pager's inner RecyclerView pause the player and timer on down, resume them on up, and turn short
 * taps into moves to the previous or next page. A page-change callback compares the settled page
 * with currentPosition; on a change it marks the old story viewed, resets its playback and signals
 * the new one. currentPosition is restored in onCreate and must be set before setupViewPager runs
 * in onSetupLayout.
 */
package com.allatia.tviz2x45.presentation.stories

import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentStoriesBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.getRecyclerView
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.stories.singlestory.SingleStoryFragment
import com.allatia.tviz2x45.presentation.utils.GestureListener
import com.allatia.tviz2x45.presentation.stories.StoriesNavArgs
import com.allatia.tviz2x45.extensions.getScreenWidth
import kotlin.math.absoluteValue

class StoriesFragment : BaseFragment(R.layout.fragment_stories), StoriesCallbacks {

    private val binding by viewBinding(FragmentStoriesBinding::bind)

    override val screenName: String = AppScreen.STORY.screenName

    private val viewModel by appViewModels<StoriesViewModel>()

    private val navArgs by navArgs<StoriesNavArgs>()

    /**
     * Page the pager last settled on, or null until it is restored or taken from startPosition;
     * most reads fall back to 0.
     */
    private var currentPosition: Int? = null

    /**
     * Last value from onVisibilityChanged, passed to resumeTimer whenever the timer is restarted.
     */
    private var visible = false

    @SuppressLint("ClickableViewAccessibility")
    private fun ViewPager2.setupTouchListener() {
        // These locals live for the listener's lifetime and carry state between the events of one
        // gesture.
        var downTime = 0L
        var downX = 0F
        var downY = 0F
        var isTap = true
        var interceptParent = false
        getRecyclerView().setOnTouchListener(object : GestureListener(
            requireContext(),
            swipeLeft = false,
            swipeRight = false,
            swipeBottom = false,
        ) {

            override fun onTapConfirmed() {
                findStoryFragment(currentItem)?.onSwipeTop?.invoke(Unit)
            }

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Uses currentPosition rather than currentItem, so during a scroll this is still
                // the last settled page.
                val currentFragment = findStoryFragment(currentPosition ?: 0)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        currentFragment?.pausePlayer()
                        viewModel.cancelTimer()
                        downTime = System.currentTimeMillis()
                        downX = event.rawX
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val diffX = downX - event.rawX
                        val diffY = downY - event.rawY
                        // A tap allows at most 10 px of drift per axis; a finger moving 12 px
                        // right gives diffX = -12, so it no longer counts as a tap.
                        isTap = (diffX >= -10 && diffX <= 10) && (diffY >= -10 && diffY <= 10)
                        // diffY is positive when the finger moves up; with diffX = -30 and diffY =
                        // 50, 30 < 50 makes this true.
                        interceptParent = diffX.absoluteValue < diffY || diffY > 200
                    }
                    MotionEvent.ACTION_UP -> {
                        currentFragment?.resumePlayer()
                        viewModel.resumeTimer(visible)
                        // A short tap on the left half goes back, on the right half goes forward
                        if (System.currentTimeMillis() - downTime < 200 && isTap) {
                            // With a 1080 px wide screen, a tap at rawX 539 goes back and one at
                            // 540 goes forward.
                            if (event.rawX < requireActivity().getScreenWidth() / 2) {
                                movePrevious()
                            } else {
                                moveNext()
                            }
                        }
                        // isTap is only recomputed on MOVE, so it is reset here for the next
                        // gesture.
                        isTap = true
                        isUserInputEnabled = true
                        this@setupTouchListener.performClick()
                    }
                }
                // interceptParent is not reset on UP, so a gesture with no MOVE reuses the
                // previous gesture's value.
                return super.handleTouch(v, event, interceptParent)
            }
        })
    }

    private var pageChangeCallback: OnPageChangeCallback? = null

    private fun ViewPager2.setupViewPager() {
        // Drops any earlier callback so rebuilding the view does not stack several callbacks on
        // one pager.
        pageChangeCallback?.let(::unregisterOnPageChangeCallback)
        // Page count comes from storyIds, and previewUrls is read at the same index, so it must be
        // at least as long.
        adapter = TabsPagerAdapter(this@StoriesFragment, navArgs.storyIds.size) {
            SingleStoryFragment.newInstance(
                storyId = navArgs.storyIds[it],
                storyPreviewUrl = navArgs.previewUrls[it],
            )
        }
        offscreenPageLimit = 1
        // Jumps without animation to the restored or start page.
        setCurrentItem(currentPosition ?: 0, false)
        pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                val currentFragment = findStoryFragment(position = currentPosition ?: 0)
                // While the pager is dragging or settling, autoplay is blocked; it is only
                // unblocked once the pager is idle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    currentFragment?.isAutoPlayBlocked = false
                    // The pager settled on another page: finish the previous story and start the new one
                    if (currentItem != currentPosition) {
                        // The old position is captured before currentPosition is overwritten so
                        // the right story gets marked viewed and reset.
                        val lastPosition = currentPosition ?: 0
                        currentPosition = currentItem
                        val newFragment = findStoryFragment(currentPosition ?: 0)
                        viewModel.markStoryViewed(navArgs.storyIds[lastPosition])
                        findStoryFragment(lastPosition)?.keepOrResetPlayback(false)
                        newFragment?.notifyStoryReady()
                    } else {
                        // A drag that settled back on the same page just resumes its player.
                        currentFragment?.resumePlayer()
                    }
                } else {
                    currentFragment?.isAutoPlayBlocked = true
                }
            }
        }
        registerOnPageChangeCallback(pageChangeCallback!!)
        setupTouchListener()
    }

    private fun findStoryFragment(position: Int): SingleStoryFragment? {
        // Returns null when no fragment carries the tag "f<position>" or it is not a
        // SingleStoryFragment.
        return childFragmentManager.findFragmentByTag("f$position") as? SingleStoryFragment
    }

    private fun ViewPager2.moveNext() {
        // No bound check here; ViewPager2 clamps the index to the adapter's range.
        setCurrentItem(currentItem + 1)
    }

    private fun ViewPager2.movePrevious() {
        setCurrentItem(currentItem - 1)
    }

    private fun closeStories() {
        // Tells the caller through an empty result before the current story's playback is reset
        // and navigation is posted.
        setFragmentResult(RETURN_FROM_STORIES_KEY, bundleOf())
        findStoryFragment(currentPosition ?: 0)?.keepOrResetPlayback(newPlayback = true)
        viewModel.postEmptyNavigation()
    }

    override fun loadData() {

    }

    override fun onVisibilityChanged(visible: Boolean) {
        viewModel.setVisible(visible = visible)
        this.visible = visible
    }

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // Each storyFinished emission advances the pager or closes on the last story.
        observeData(viewModel.storyFinished) { onNextStory() }
    }

    override fun onSetupLayout(bundle: Bundle?) {
        // Bound to the view lifecycle, so the back callback goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { closeStories() }
        binding.frameLayoutStories.applyWindowInsets()
        binding.closeButton.setOnClickListener { closeStories() }
        // A restored position takes priority over startPosition.
        currentPosition = currentPosition ?: navArgs.startPosition
        binding.viewPagerStories.setupViewPager()
        setFragmentResultListener(RETURN_FROM_AUTH_KEY) { _, _ ->
            findStoryFragment(currentPosition ?: 0)?.onResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a fresh start; if a bundle exists without the key, getInt yields 0 rather than
        // startPosition.
        currentPosition = savedInstanceState?.getInt(SAVED_POSITION)
    }

    override fun onDestroyView() {
        // Unregisters the callback and detaches the adapter before the view is torn down.
        binding.viewPagerStories.run {
            pageChangeCallback?.let(::unregisterOnPageChangeCallback)
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onNextStory() {
        // With 3 ids, position 2 is last: it is marked viewed here because no page change will
        // follow, then the stories close.
        if (currentPosition != null && currentPosition == navArgs.storyIds.size - 1) {
            viewModel.markStoryViewed(navArgs.storyIds[currentPosition ?: 0])
            closeStories()
        } else {
            binding.viewPagerStories.moveNext()
        }
    }

    override fun onPause() {
        viewModel.cancelTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeTimer(visible)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while the position is still unset.
        currentPosition?.let { outState.putInt(SAVED_POSITION, it) }
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val SAVED_POSITION = "saved_position"

        private const val RETURN_FROM_STORIES_KEY = "return_from_stories_key"

        private const val RETURN_FROM_AUTH_KEY = "return_from_auth_key"
    }
}
