/*
 * Shows the user's subscriptions as tabs over a ViewPager2, one SubscriptionInfoFragment page per
 * subscription. Each successful result from the view model's subscriptions stream is sorted so
 * subscribed items come first, then the pager adapter is rebuilt, the page is chosen, and a new
 * TabLayoutMediator is attached. The page comes from the navigation argument on the first bind and
 * from the previously selected tab after that. Purchase and restore results arrive through
 * SubscriptionsScreen callbacks, which reload on success and scroll the content back to the top
 * otherwise. onDestroyView releases the pager, mediator and callback before calling super.
 */
package com.allatia.tviz2x45.presentation.subscription

import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentSubscriptionsBinding
import com.allatia.tviz2x45.extensions.doOnApplyWindowInsets
import com.allatia.tviz2x45.extensions.setupToolbarShadowing
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.setMargins
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoFragment
import com.allatia.tviz2x45.presentation.views.CustomTabLayout
import com.allatia.tviz2x45.presentation.views.ViewPager2ViewHeightAnimator
import com.allatia.tviz2x45.presentation.views.setTab
import com.allatia.tviz2x45.data.Resource.ErrorInfo
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding

class SubscriptionsFragment : BaseFragment(R.layout.fragment_subscriptions), SubscriptionsScreen {

    override val screenName: String = AppScreen.SUBSCRIPTION.screenName
    override val viewModel: SubscriptionsViewModel by appViewModels()

    private val binding by viewBinding(FragmentSubscriptionsBinding::bind)
    private val navArgs: SubscriptionsFragmentArgs by navArgs()

    private val viewHeightAnimator = ViewPager2ViewHeightAnimator()
    /**
     * Stays true until the first bind uses the navigation argument, so later rebinds do not jump
     * back to that subscription.
     */
    private var pendingInitialScroll = true

    /**
     * Held so the old mediator can be detached before a new adapter is set, and again in
     * onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override var primaryHost: AppCompatActivity? = null
    override var secondaryHost: AppCompatActivity? = null
    override val requiredContext: Context
        get() = requireContext()

    override fun onBindViewModel() {
        observeNavigation(viewModel)

        observePurchaseEvents(this)

        viewModel.subscriptions.observeData { result ->
            binding.stateLayout.setStateFromResult(result)
            // The tab strip is shown only for a success, and the loading toolbar background only
            // when there is no success.
            binding.customTabLayout.isVisible = result.isSuccess
            binding.toolbarLoadingBackground.isVisible = !result.isSuccess
            when (result) {
                is Resource.Success -> bindSubscriptions(result.data)
                is Resource.Error -> ErrorLogger.log(result.error.message)
                else -> Unit
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            constraintLayoutContent.doOnApplyWindowInsets { view, insets, _ ->
                val systemInsets = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
                )
                toolbar.setMargins(top = systemInsets.top)
                view.updatePadding(bottom = systemInsets.bottom)
                insets
            }
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            nestedScrollView.setupToolbarShadowing(toolbarBackground)
            stateLayout.setRetryMethod { viewModel.loadSubscriptions() }

            // The returned callback is stored so it can be unregistered in onDestroyView.
            pageChangeCallback = viewPager.registerPageChangeCallback()
            viewPager.offscreenPageLimit = 1

            // The animator is given the pager here and loses it in onDestroyView, so it holds no
            // reference to a destroyed view.
            viewHeightAnimator.pager = viewPager
        }
    }

    override fun onDestroyView() {
        onPurchaseViewDestroyed()
        viewHeightAnimator.pager = null
        tabMediator?.detach()
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        // Clearing the adapter lets the pages created for this view be released along with it.
        binding.viewPager.adapter = null
        binding.customTabLayout.attachInternalListener()
        super.onDestroyView()
    }

    override fun loadData() {
        // Unlike retryLoading, disposables are cleared before loading.
        clearDisposables()
        viewModel.loadSubscriptions()
    }

    override fun retryLoading() {
        viewModel.loadSubscriptions()
    }

    override fun showError(error: ErrorInfo) {
        showErrorSnackbar(error.message.orEmpty())
    }

    // region Listeners
    override fun onItemSelected(position: Int) {
        viewModel.selectSubscription(position)
    }

    override fun onItemUnselected(position: Int) {
        viewModel.deselectSubscription(position)
    }
    // endregion

    // region Private
    private fun bindSubscriptions(subscriptions: List<SubscriptionInfo>) = with(binding) {
        // Read before the adapter is replaced so the same subscription can be selected again in
        // the rebuilt tabs.
        val selectedTabId = customTabLayout.selectedTab?.tag
        val sortedSubscriptions = subscriptions.sortedWith(SubscriptionOrderComparator())

        // The old mediator is detached before the new adapter is set, so it stops syncing tabs
        // with the outgoing adapter.
        tabMediator?.detach()

        viewPager.adapter = TabsPagerAdapter(this@SubscriptionsFragment, sortedSubscriptions.size) { position ->
            SubscriptionInfoFragment.newInstance(sortedSubscriptions[position], false)
        }

        // The page is chosen before the new mediator attaches, so the tabs are built with the
        // pager already on that page.
        scrollToSelectedTab(sortedSubscriptions, selectedTabId)

        tabMediator = TabLayoutMediator(customTabLayout.tabLayout, viewPager) { tab, position ->
            configureTab(sortedSubscriptions, tab, position)
        }
        tabMediator?.attach()
    }

    private fun scrollToSelectedTab(sortedSubscriptions: List<SubscriptionInfo>, selectedTabId: Any?) {
        with(binding) {
            val subscriptionId = navArgs.subscriptionId

            // The subscription passed in the arguments is opened only once, later the previously selected tab is kept
            if (pendingInitialScroll && subscriptionId >= 0) {
                // Example: an argument id of 7 with sorted ids [3, 7, 9] gives position 1. If the
                // id is missing, indexOfFirst returns -1, the pager stays put, and the flag is
                // still cleared.
                val targetPosition = sortedSubscriptions.indexOfFirst { it.id == subscriptionId }
                if (targetPosition >= 0) viewPager.setCurrentItem(targetPosition, false)
                pendingInitialScroll = false
                return
            }

            // Example: a previous tab id of 9 now at index 2 while the current item is 0 moves to
            // page 2. A null id, an id that is no longer present, or an id already on the current
            // page returns without scrolling.
            val selectedPosition = selectedTabId
                ?.let { sortedSubscriptions.indexOfFirst { item -> item.id == it } }
                ?.takeIf { it >= 0 && it != viewPager.currentItem }
                ?: return

            viewPager.setCurrentItem(selectedPosition, false)
        }
    }

    override fun handlePurchaseRestore(result: Resource<Boolean>) {
        // Any result that is not a success scrolls the content back to the top.
        if (!result.isSuccess) resetScrollPosition()
        when (result) {
            is Resource.Success -> if (result.data) showPurchaseDialog(requireContext()) { viewModel.loadSubscriptions() } else {
                showErrorSnackbar(getString(R.string.subscription_restore_error))
                resetScrollPosition()
            }
            is Resource.Error -> {
                showErrorSnackbar(result.error.message.orEmpty())
                ErrorLogger.log(result.error.message)
            }
            else -> Unit
        }
    }

    override fun onPurchaseResult(result: Resource<Boolean>) {
        if (!result.isSuccess) resetScrollPosition()
        if (result is Resource.Success) {
            // A confirmed purchase reloads the subscriptions. A false result only scrolls back to
            // the top.
            if (result.data) viewModel.loadSubscriptions() else resetScrollPosition()
        }
    }

    private fun resetScrollPosition() {
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    private fun configureTab(
        sortedSubscriptions: List<SubscriptionInfo>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position is always in range because the adapter's item count is
        // sortedSubscriptions.size.
        val tabData = sortedSubscriptions[position]
        tab.setTab(
            CustomTabLayout.TabInfo(
                title = tabData.name,
                imageUrl = tabData.icon,
                extra = tabData.id
            )
        )
    }

    /**
     * Puts subscribed items first. For a subscribed item and an unsubscribed one,
     * false.compareTo(true) is negative, so the subscribed item sorts ahead. sortedWith is stable,
     * so items within each group keep their incoming order.
     */
    private class SubscriptionOrderComparator : Comparator<SubscriptionInfo> {
        override fun compare(currentItem: SubscriptionInfo, itemToCompare: SubscriptionInfo): Int {
            val currentIsSubscribed = currentItem.currentSubscription != null
            val itemToCompareSubscribed = itemToCompare.currentSubscription != null
            return itemToCompareSubscribed.compareTo(currentIsSubscribed)
        }
    }

    private fun onNavigationClick(view: View) {
        viewModel.navigateBack()
    }
    // endregion
}
