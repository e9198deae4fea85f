/*
 * Shows one subscription, either as purchase offers when it has no current subscription or as a
 * header with the active subscription's term, price and state, plus optional lists of advantages,
 * channels, broadcasts and sport events. newInstance stores the SubscriptionInfo and a dialog flag
 * in the arguments, and both are read lazily. onSetupLayout picks the regular or dialog copy of
 * the offers views and sets visibility from the subscription's flags. loadData asks the view model
 * for data, and onBindViewModel observes each result and updates the views. Purchase, website
 * payment and restore results go to a parent fragment that implements SubscriptionInfoHost, which
 * is kept from onAttach until onDetach.
 */
package com.allatia.tviz2x45.presentation.subscription.subscriptioninfo

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastUiModel
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.databinding.FragmentSubscriptionInfoBinding
import com.allatia.tviz2x45.extensions.addSpaceItemDecorationWithEdges
import com.allatia.tviz2x45.extensions.createProgressDialog
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.openSubscriptions
import com.allatia.tviz2x45.extensions.setMargins
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsAdapter
import com.allatia.tviz2x45.presentation.subscription.OffersAdapter
import com.allatia.tviz2x45.presentation.subscription.SubscriptionAdvantageAdapter
import com.allatia.tviz2x45.presentation.views.StateViewFlipper
import com.allatia.tviz2x45.util.DateFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.plugins.ActivityPlugin
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.showToast
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsViewModel

class SubscriptionInfoFragment : BaseFragment(R.layout.fragment_subscription_info) {

    @Inject
    lateinit var offersAdapter: OffersAdapter

    @Inject
    lateinit var subscriptionAdvantageAdapter: SubscriptionAdvantageAdapter

    @Inject
    lateinit var broadcastsAdapter: BroadcastsAdapter

    @Inject
    lateinit var channelsAdapter: ChannelsAdapter

    @Inject
    lateinit var sportEventAdapter: SportEventAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter

    private val binding by viewBinding(FragmentSubscriptionInfoBinding::bind)
    private val viewModel: SubscriptionsViewModel by appViewModels()

    /**
     * Read on first access. requireNotNull throws if the arguments or the parcel under
     * ARG_SUBSCRIPTION are missing, so the fragment has to be created through newInstance.
     */
    private val subscription: SubscriptionInfo by lazy {
        requireNotNull(arguments?.getParcelable<SubscriptionInfo>(ARG_SUBSCRIPTION))
    }
    /**
     * getBoolean gives false for a missing key, so this fails only when the whole arguments bundle
     * is null.
     */
    private val fromDialog: Boolean by lazy {
        requireNotNull(arguments?.getBoolean(FROM_DIALOG))
    }

    /**
     * These five fields point at either the regular or the dialog copy of the offers views. They
     * are assigned only in initOffersViews, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textViewOffersTitle: TextView
    private lateinit var viewFlipperOffers: StateViewFlipper
    private lateinit var recyclerViewOffers: RecyclerView
    private lateinit var buttonPayViaWebsite: MaterialButton
    private lateinit var buttonRestore: MaterialButton

    /**
     * Null when the parent fragment does not implement SubscriptionInfoHost; every call goes
     * through ?., so callbacks are then dropped.
     */
    private var listener: SubscriptionInfoHost? = null

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(ActivityPlugin(requireActivity()))
    }

    override fun onBindViewModel() {
        viewModel.apply {
            observeNavigation(this)
            // Loading results skip the first state update. On success the state is set at once and
            // again in submitList's commit callback, which runs after the new offers are applied.
            // On error, retry reruns the whole loadData.
            observeData(productOffers) { result ->
                if (!result.isLoading) {
                    viewFlipperOffers.setStateFromResult(result)
                }
                if (result is Resource.Success) {
                    offersAdapter.submitList(result.data.offers) {
                        viewFlipperOffers.setStateFromResult(result)
                    }
                } else if (result is Resource.Error) {
                    viewFlipperOffers.setRetryMethod { this@SubscriptionInfoFragment.loadData() }
                    ErrorLogger.log(result.error.message)
                }
            }
            // The Boolean in a successful status result becomes forceActive, which overrides the
            // "expires soon" text.
            observeData(subscriptionStatus) { result ->
                if (result is Resource.Success) {
                    binding.updateSubscriptionState(result.data)
                } else if (result is Resource.Error) {
                    ErrorLogger.log(result.error.message)
                }
            }
            // PagingData.from wraps the finished list as one static page. Scrolling to position 0
            // first keeps the list at its top after the data is replaced. The divider, title and
            // flipper are hidden when the list is empty.
            observeData(broadcasts) { result ->
                binding.layoutSubscriptionDetails.run {
                    stateViewFlipperBroadcasts.setStateFromResult(result)
                    if (result is Resource.Success) {
                        val list = result.data
                        recyclerViewBroadcasts.scrollToPosition(0)
                        // Wraps each ListPpv as a BroadcastUiModel.Item so it fits the adapter's
                        // BroadcastUiModel type.
                        val items = list.map<ListPpv, BroadcastUiModel> { BroadcastUiModel.Item(it) }
                        broadcastsAdapter.submitData(lifecycle, PagingData.from(items))
                        divider.isVisible = list.isNotEmpty()
                        textViewBroadcastsTitle.isVisible = list.isNotEmpty()
                        stateViewFlipperBroadcasts.isVisible = list.isNotEmpty()
                        updateHeaderVisibility()
                    } else if (result is Resource.Error) {
                        ErrorLogger.log(result.error.message)
                    }
                }
            }
            observeData(channels) { result ->
                binding.layoutSubscriptionDetails.run {
                    stateViewFlipperChannels.setStateFromResult(result)
                    if (result is Resource.Success) {
                        val list = result.data
                        channelsAdapter.submitList(list)
                        stateViewFlipperChannels.isVisible = list.isNotEmpty()

                        // The title stays visible while advantages are shown, even with no
                        // channels; it goes only when both are absent.
                        textViewTitle.isGone = list.isEmpty() && !subscription.showAdvantages
                        updateHeaderVisibility()
                    } else if (result is Resource.Error) {
                        ErrorLogger.log(result.error.message)
                    }
                }
            }
            // A successful flow result carries the billing parameters, so the retry action is
            // switched to retryPurchase before billing is launched.
            observeData(purchaseFlow) { result ->
                if (!result.isLoading) {
                    viewFlipperOffers.setStateFromResult(result)
                }
                if (result is Resource.Success) {
                    viewFlipperOffers.setRetryMethod { viewModel.retryPurchase() }
                    viewModel.launchPurchase(requireActivity(), result.data.billingFlowParams)
                } else if (result is Resource.Error) {
                    ErrorLogger.log(result.error.message)
                }
            }
            observeData(purchaseResult) { handlePurchaseResult(it) }
            observeData(restoreResult) { handleOffersResult(it) }
            // Created once when the observers are bound and driven by every paymentUrl result, so
            // its loading state follows the request.
            val progressDialog = this@SubscriptionInfoFragment.createProgressDialog()
            observeData(paymentUrl) { result ->
                progressDialog.handleResult(result)
                if (result is Resource.Success) {
                    // The pending flag is read in onResume, so the host is told once the user
                    // comes back after the website payment.
                    viewModel.setPaymentPending(true)
                    showToast(result.data)
                } else if (result is Resource.Error) {
                    ErrorLogger.log(result.error.message)
                    listener?.onError(result.error)
                }
            }
        }
    }

    /**
     * The host is notified before the offers flipper changes. On error, the retry action repeats
     * the last purchase.
     */
    private fun handlePurchaseResult(result: Resource<Boolean>) {
        binding.apply {
            listener?.onPurchaseResult(result)
            viewFlipperOffers.setStateFromResult(result)
            if (result is Resource.Error) {
                viewFlipperOffers.setRetryMethod { viewModel.retryPurchase() }
                ErrorLogger.log(result.error.message)
            }
        }
    }

    /**
     * initOffersViews has to run before showSubscriptionLayouts, because showOffersLayout writes
     * to textViewOffersTitle.
     */
    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.apply {
            setupInfoLists()
            initOffersViews()

            showSubscriptionLayouts(subscription)

            imageViewToolbarImageBackground.isVisible = !fromDialog
            // In a dialog the content starts at the top with no margin; otherwise it is pushed
            // down by subscription_content_margin.
            frameLayoutSubscriptionContent.setMargins(top = if (fromDialog) 0 else resources.getDimensionPixelSize(R.dimen.subscription_content_margin))

            offersAdapter.setOnClick {
                // The retry action is set to the same offer before buying, so a retry after a
                // failure repeats this exact purchase.
                viewFlipperOffers.setRetryMethod { viewModel.buy(it, subscription) }
                viewModel.buy(it, subscription)
            }
            recyclerViewOffers.run {
                itemAnimator = null
                adapter = offersAdapter
                addSpaceItemDecorationWithEdges(R.dimen.padding_12)
            }
            buttonPayViaWebsite.isGone = !subscription.showSiteButton
            buttonPayViaWebsite.setOnClickListener { viewModel.payViaWebsite(subscription.id) }
            buttonRestore.setOnClickListener {
                // Restore receives the offers currently held by the adapter, so it works on
                // whatever list was last submitted.
                viewModel.restorePurchases(offersAdapter.currentList)
            }
            constraintLayoutSubscriptionInfo.buttonSubscriptions.setOnClickListener {
                openSubscriptions()
            }
        }
    }

    // The offers views come from the dialog or the regular layout.
    private fun FragmentSubscriptionInfoBinding.initOffersViews() {
        textViewOffersTitle = if (!fromDialog) {
            constraintLayoutOffersContent.textViewOffersTitle
        } else {
            constraintLayoutOffersContentDialog.textViewOffersTitle
        }
        viewFlipperOffers = if (!fromDialog) {
            constraintLayoutOffersContent.viewFlipperOffers
        } else {
            constraintLayoutOffersContentDialog.viewFlipperOffers
        }
        recyclerViewOffers = if (!fromDialog) {
            constraintLayoutOffersContent.recyclerViewOffers
        } else {
            constraintLayoutOffersContentDialog.recyclerViewOffers
        }
        buttonPayViaWebsite = if (!fromDialog) {
            constraintLayoutOffersContent.buttonPayViaWebsite
        } else {
            constraintLayoutOffersContentDialog.buttonPayViaWebsite
        }
        buttonRestore = if (!fromDialog) {
            constraintLayoutOffersContent.buttonRestore
        } else {
            constraintLayoutOffersContentDialog.buttonRestore
        }
    }

    /**
     * The spacer is gone only when no sport events are shown and either the licence view is
     * visible or ppv is shown with broadcasts present. Example: showSportEvents false, showPpv
     * true, licence gone, 3 broadcasts gives gone, while 0 broadcasts gives visible. With showPpv
     * false it follows the licence view alone. With showSportEvents true it is always visible.
     */
    private fun updateHeaderVisibility() {
        binding.layoutSubscriptionDetails.apply {
            bottomSpacer.isGone = (licenceView.isVisible || !(subscription.showPpv && broadcastsAdapter.itemCount == 0) && subscription.showPpv) && !subscription.showSportEvents
        }
    }

    /**
     * Each section's visibility comes from the subscription's flags, and adapters and retry
     * actions are attached only for sections that are enabled.
     */
    private fun FragmentSubscriptionInfoBinding.setupInfoLists() {
        layoutSubscriptionDetails.apply {
            textViewTitle.isGone = !subscription.showAdvantages && !subscription.showChannels
            recyclerViewAdvantages.isVisible = subscription.showAdvantages
            if (subscription.showAdvantages) {
                recyclerViewAdvantages.run {
                    adapter = subscriptionAdvantageAdapter
                    addSpaceItemDecorationWithEdges()
                }
            }
            stateViewFlipperChannels.isVisible = subscription.showChannels
            if (subscription.showChannels) {
                channelsAdapter.also { adapter ->
                    adapter.setOnItemClickListener { channel -> listener?.onChannelClick(channel.id) }
                    recyclerViewChannels.adapter = adapter
                }
                stateViewFlipperChannels.setRetryMethod {
                    viewModel.loadChannels(subscription.id)
                }
            }
            // The sport events card appears only without a current subscription, but its adapter
            // is attached whenever the flag is set.
            cardViewSportEvents.isVisible = subscription.showSportEvents && subscription.currentSubscription == null
            if (subscription.showSportEvents) {
                recyclerViewSportEvents.adapter = sportEventAdapter
            }
            divider.isVisible = subscription.showPpv && subscription.currentSubscription == null
            // The licence view is hidden once a current subscription exists, which also affects
            // updateHeaderVisibility.
            licenceView.isGone = subscription.currentSubscription != null
            stateViewFlipperBroadcasts.isVisible = subscription.showPpv
            if (subscription.showPpv) {
                broadcastsAdapter.subscriptions = listOf(subscription)
                broadcastsAdapter.apply {
                    onBroadcastClick = {
                        listener?.onBroadcastClick(it)
                    }
                    onChannelClick = {
                        listener?.onChannelClick(it)
                    }
                }
                recyclerViewBroadcasts.adapter = broadcastsAdapter
                // The spacer depends on the adapter's item count, which changes only once the
                // submitted data has been applied.
                broadcastsAdapter.addOnPagesUpdatedListener { updateHeaderVisibility() }
                stateViewFlipperBroadcasts.setRetryMethod {
                    viewModel.loadBroadcasts(subscription.id)
                }
            }
        }
    }

    /**
     * Handles restore results: the host is notified first. Success(false) is shown in the flipper,
     * while Success(true) leaves it unchanged. An error is only logged, and the flipper is
     * switched to a success state instead of showing it.
     */
    private fun handleOffersResult(result: Resource<Boolean>) {
        binding.apply {
            listener?.onOffersResult(result)
            if (result is Resource.Success && !result.data) {
                viewFlipperOffers.setStateFromResult(result)
            }
            if (result is Resource.Loading) viewFlipperOffers.setStateFromResult(result)
            else if (result is Resource.Error) {
                viewFlipperOffers.setStateFromResult(Resource.success(Unit))
                ErrorLogger.log(result.error.message)
            }
        }
    }

    /**
     * Clearing first cancels any earlier Glide request on this view, so an older image cannot
     * arrive over the new one. A null URL falls back to the plain theme color.
     */
    private fun FragmentSubscriptionInfoBinding.loadToolbarBackground(background: String?) {
        Glide.with(requireContext()).clear(imageViewToolbarImageBackground)
        background?.let {
            imageViewToolbarImageBackground.load(it, requireContext().getColorFromAttr(R.attr.colorOnBackground))
        } ?: clearToolbarBackground()
    }

    private fun FragmentSubscriptionInfoBinding.clearToolbarBackground() {
        // Resource id 0 removes the current drawable, leaving only the background color.
        imageViewToolbarImageBackground.setImageResource(0)
        imageViewToolbarImageBackground.setBackgroundColor(requireContext().getColorFromAttr(R.attr.colorOnBackground))
    }

    /**
     * No current subscription: the regular or dialog offers layout is shown, depending on
     * fromDialog, and the info header is gone. With a current subscription, both offers layouts
     * are gone and the header shows only outside a dialog. Inside a dialog, the header is still
     * filled in but stays gone.
     */
    private fun FragmentSubscriptionInfoBinding.showSubscriptionLayouts(subscription: SubscriptionInfo) {
        constraintLayoutOffersContent.root.isVisible = !fromDialog && subscription.currentSubscription == null
        constraintLayoutOffersContentDialog.root.isVisible = fromDialog && subscription.currentSubscription == null
        imageViewToolbarExpandedBackground.isVisible = !fromDialog && subscription.currentSubscription == null
        constraintLayoutSubscriptionInfo.root.isGone = fromDialog || subscription.currentSubscription == null
        if (subscription.currentSubscription != null) showSubscriptionHeader(subscription)
        else showOffersLayout(subscription)
    }

    private fun FragmentSubscriptionInfoBinding.showSubscriptionInfo(subscription: SubscriptionInfo) {
        constraintLayoutSubscriptionInfo.apply {
            textViewDuration.text = subscription.currentSubscription?.offer?.shortName?.let {
                getString(R.string.subscription_duration, it)
            }
            // Only a subscription that has not yet expired gets an expiry date. Otherwise the
            // expiry and state texts become invisible but keep their space.
            subscription.currentSubscription
                ?.takeIf { it.expiredAt.isAfter(LocalDateTime.now()) }
                ?.run {
                    // The year is printed only when expiry and creation fall in different years,
                    // for example created in one December and expiring the next January.
                    val format = if (expiredAt.year != createdAt.year) dateFormatter.formatWithYear(expiredAt)
                    else dateFormatter.formatWithoutYear(expiredAt)
                    textViewExpires.text = getString(R.string.subscription_expires, format)
                    textViewExpires.isVisible = true
                } ?: run {
                textViewExpires.isInvisible = true
                textViewState.isInvisible = true
            }
            // Null when there is no current offer, which leaves the price text empty.
            textViewSubscriptionPrice.text = subscription.currentSubscription?.offer?.run {
                "$amount ${requireContext().getString(R.string.ruble_symbol)}"
            }
        }
    }

    private fun FragmentSubscriptionInfoBinding.showSubscriptionHeader(subscription: SubscriptionInfo) {
        constraintLayoutSubscriptionInfo.apply {
            // The toolbar image is cleared because the header shows the subscription's own
            // background image instead.
            clearToolbarBackground()
            subscription.background?.let {
                imageViewSubscriptionBackground.load(it, requireContext().getColorFromAttr(R.attr.colorOnBackground))
            }

            textViewSubscriptionTitle.bindFirstNonBlank(subscription)

            showSubscriptionInfo(this@SubscriptionInfoFragment.subscription)
        }
    }

    /**
     * days is the full span from createdAt to expiredAt, truncated to whole days. A span of 7 days
     * 20 hours gives 7, shown with the expiredColor "expires in" plural unless forceActive. A span
     * of 8 days or more shows the active text. The state text is then always made visible.
     */
    private fun FragmentSubscriptionInfoBinding.updateSubscriptionState(forceActive: Boolean) {
        constraintLayoutSubscriptionInfo.apply {
            subscription.currentSubscription?.apply {
                val days = TimeUnit.MILLISECONDS.toDays(
                    Duration.between(
                        createdAt,
                        expiredAt
                    ).toMillis()
                )
                if (days <= 7 && !forceActive) {
                    textViewState.text =
                        requireContext().resources.getQuantityString(
                            R.plurals.subscription_expires_in,
                            days.toInt(),
                            days
                        )
                    textViewState.setTextColor(
                        requireContext().getColorFromAttr(
                            R.attr.expiredColor
                        )
                    )
                } else {
                    textViewState.text =
                        requireContext().getString(R.string.subscription_active)
                    textViewState.setTextColor(
                        requireContext().getColorFromAttr(
                            R.attr.activeColor
                        )
                    )
                }
                textViewState.isVisible = true
            }
        }
    }

    /**
     * Needs initOffersViews to have run, since it writes to textViewOffersTitle.
     */
    private fun showOffersLayout(subscription: SubscriptionInfo) {
        binding.run {
            textViewOffersTitle.bindFirstNonBlank(subscription)
            loadToolbarBackground(subscription.background)
        }
    }

    /**
     * The description wins over the name. With description " " and name "Sport", the text is
     * "Sport". If both are blank, the view becomes invisible but keeps its space.
     */
    private fun TextView.bindFirstNonBlank(subscription: SubscriptionInfo) {
        listOf(subscription.description, subscription.name).firstOrNull {
            it.isNotBlank()
        }?.let {
            isVisible = true
            text = it
        } ?: run {
            isInvisible = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the fragment sits directly in an activity or the parent does not implement the
        // host interface.
        listener = parentFragment as? SubscriptionInfoHost
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The pending flag is set only after a payment URL succeeds. It is cleared here, so the
        // host is told once per payment.
        if (viewModel.isPaymentPending()) {
            listener?.onResumed()
            viewModel.setPaymentPending(false)
        }
    }

    /**
     * Broadcasts and channels load only when their sections are enabled. A current subscription
     * loads its status; otherwise the offers are loaded.
     */
    override fun loadData() {
        viewModel.apply {
            if (subscription.showPpv) {
                loadBroadcasts(subscription.id)
            }
            if (subscription.showChannels) {
                loadChannels(subscription.id)
            }
            subscription.currentSubscription?.run {
                loadSubscriptionStatus(this)
            } ?: run {
                // Qualified so the id comes from the fragment's own subscription property.
                loadOffers(this@SubscriptionInfoFragment.subscription.id)
            }
        }
    }

    companion object {
        private const val ARG_SUBSCRIPTION = "subscription"
        private const val FROM_DIALOG = "from_dialog"

        /**
         * The bundle keys match the ones the lazy properties read, so this is the way to give the
         * fragment its required arguments.
         */
        fun newInstance(
            subscription: SubscriptionInfo,
            fromDialog: Boolean
        ) = SubscriptionInfoFragment().apply {
            arguments = bundleOf(
                ARG_SUBSCRIPTION to subscription,
                FROM_DIALOG to fromDialog
            )
        }
    }
}
