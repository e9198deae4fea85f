/*
 * Shows a paged list of broadcasts for a day picked on a calendar ribbon, inside a parent feed
 * screen. The view model supplies paging data, subscriptions, a native ad and a load state.
 * onBindViewModel pushes each of these into the injected adapter or the state flipper, and
 * onSetupLayout wires the adapter's click and ad callbacks back into the view model. The adapter's
 * load-state listener is added in onSetupLayout and removed in onDestroyView. The parent listener
 * is held from onAttach to onDetach. newInstance packs a collapse flag, a tab height and an
 * optional start date into arguments, which are read during layout setup.
 */
package com.allatia.tviz2x45.presentation.feed.broadcasts

import com.allatia.tviz2x45.presentation.adapter.RetryLoadStateAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentBroadcastsBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.presentation.base.ChildWithCollapse
import com.allatia.tviz2x45.presentation.feed.FeedListener
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.extensions.orFalse
import com.allatia.tviz2x45.extensions.orZero
import com.allatia.tviz2x45.extensions.resolveAttribute
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import javax.inject.Inject

class BroadcastsFragment : BaseFragment(R.layout.fragment_broadcasts), ChildWithCollapse {

    /**
     * Set in onAttach only when the parent fragment implements FeedListener; the state flipper's
     * retry action notifies it.
     */
    var listener: FeedListener? = null

    private val viewModel: BroadcastsViewModel by appViewModels()

    private val binding: FragmentBroadcastsBinding by viewBinding(FragmentBroadcastsBinding::bind)

    override val screenName: String = AppScreen.TRANSLATIONS_LIST.screenName

    @Inject lateinit var broadcastsAdapter: BroadcastsAdapter

    /**
     * Kept in a field so that onDestroyView removes the same lambda instance that onSetupLayout
     * added; a fresh lambda there would not match.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { viewModel.onLoadStateChanged(it) }

    val selectedDate get() = viewModel.selectedDate

    private fun setupCalendarRibbon() {
        binding.calendarRibbonView.setDates()
        // Must be text that LocalDate.parse accepts; a malformed string throws here, while a
        // missing one leaves the ribbon's own default selection.
        val dateString = arguments?.getString(KEY_DATE)
        if (dateString != null) {
            binding.calendarRibbonView.selectedDate = LocalDate.parse(dateString)
        }
        binding.calendarRibbonView.setOnDateSelectedListener { onDateSelected(binding, viewModel, it) }
    }

    private fun onDateSelected(binding: FragmentBroadcastsBinding, viewModel: BroadcastsViewModel, date: LocalDate) {
        // Jumps to the top first, so the newly requested day's list does not open at the previous
        // day's scroll offset.
        binding.broadcastsRecycler.scrollToPosition(0)
        viewModel.getBroadcasts(date)
    }

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // Only Success replaces the adapter's subscriptions; Loading keeps the previous value, and
        // Error is only logged.
        observeData(viewModel.subscriptions) { subscriptionsResult ->
            if (subscriptionsResult !is Resource.Loading && subscriptionsResult !is Resource.Error) {
                if (subscriptionsResult is Resource.Success) {
                    val subscriptions = subscriptionsResult.data
                    broadcastsAdapter.subscriptions = subscriptions
                }
            }
            if (subscriptionsResult is Resource.Error) ErrorLogger.logError(subscriptionsResult.error.throwable)
        }
        observeData(viewModel.nativeAd) { ad: Resource<NativeAd> ->
            if (ad is Resource.Error) {
                val error = ad.exception
                // The adapter gets a Result for both success and failure, so a failed ad load also
                // refreshes the ad rows. Loading changes nothing.
                broadcastsAdapter.refreshAds(Result.failure<NativeAd>(error))
                ErrorLogger.logError(error)
            } else {
                if (ad is Resource.Success) {
                    broadcastsAdapter.refreshAds(Result.success(ad.data))
                } else if (ad is Resource.Loading) {
                    null
                }
            }
        }
        // The flipper is driven by the view model's load state, which loadStateListener keeps fed
        // from the adapter.
        observeData(viewModel.loadState, binding.stateViewFlipperBroadcasts::setStateFromResult)
        observeData(viewModel.broadcasts) { broadcastsPagingData ->
            broadcastsAdapter.submitData(lifecycle, broadcastsPagingData)
        }
    }

    override fun onSetupLayout(bundle: Bundle?) {
        binding.broadcastsRecycler.run {
            itemAnimator = null

            // The adapter restores its saved scroll position only once it has items, so paging
            // data that arrives later does not lose that position.
            broadcastsAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            broadcastsAdapter.addLoadStateListener(loadStateListener)
            broadcastsAdapter.onBroadcastClick = viewModel::onBroadcastCardClick
            broadcastsAdapter.onChannelClick = viewModel::onChannelClick
            // An ad is requested only when an ad banner row is bound, not up front.
            broadcastsAdapter.onBindAdsBanner = { viewModel.loadNativeAd() }
            // The footer shows the append load state; its retry button calls the paging adapter's
            // retry.
            adapter = broadcastsAdapter.withLoadStateFooter(RetryLoadStateAdapter { broadcastsAdapter.retry() })
            emptyView = binding.emptyView
            attachSnapHelper()
            // Spacing is applied only around visible children
            addLinearSpaceItemDecoration(R.dimen.my_feed_recycler_spacing) { _, child -> child.visibility == View.VISIBLE }
        }

        binding.stateViewFlipperBroadcasts.run {
            // Retry reloads the day currently selected on the ribbon and then tells the parent
            // feed.
            setRetryMethod {
                viewModel.getBroadcasts(binding.calendarRibbonView.selectedDate)
                listener?.onRetry()
            }
            setCollapseStatesToTop(arguments?.getBoolean(KEY_STORIES_LOADED).orFalse())
            // Offset is the theme's action bar height plus the tabs height from arguments, or 0
            // when that argument is absent. For example, 168 px plus 120 px gives 288 px.
            setupWithCollapsingAppBar(
                this@BroadcastsFragment.resources.getDimensionPixelSize(requireContext().resolveAttribute(android.R.attr.actionBarSize)) + arguments?.getInt(KEY_TABS_HEIGHT).orZero()
            )
        }

        // The date from the arguments is applied before the selection listener is registered, so
        // that assignment does not reach onDateSelected through this listener.
        setupCalendarRibbon()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? FeedListener)?.let { listener = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        broadcastsAdapter.removeLoadStateListener(loadStateListener)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are requested on every start, so they are refreshed each time the screen
        // becomes visible again.
        viewModel.loadSubscriptions()
    }

    override fun setCollapseStatesToTop(collapse: Boolean) {
        binding.stateViewFlipperBroadcasts.setCollapseStatesToTop(collapse)
    }

    override fun loadData() {
        with(viewModel) {
            // Loads only when no paging data has been emitted yet, so repeated loadData calls do
            // not reset a list that is already shown.
            if (broadcasts.value == null) getBroadcasts()
        }
    }

    companion object Factory {
        private const val KEY_STORIES_LOADED = "stories_loaded"
        private const val KEY_TABS_HEIGHT = "tabs_height"
        private const val KEY_DATE = "key_date"

        /**
         * A null date leaves KEY_DATE null, and setupCalendarRibbon then skips parsing it.
         */
        fun newInstance(
            storiesLoaded: Boolean,
            tabsHeight: Int,
            date: String?,
        ) = BroadcastsFragment().apply {
            arguments = bundleOf(
                KEY_STORIES_LOADED to storiesLoaded,
                KEY_TABS_HEIGHT to tabsHeight,
                KEY_DATE to date,
            )
        }
    }
}
