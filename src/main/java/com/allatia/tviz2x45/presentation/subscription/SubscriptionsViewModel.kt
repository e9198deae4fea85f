/*
 * Backs the subscriptions screen: each load method hands a use case's or repository's flow to
 * launchLoadData together with its own LiveData, and the screen observes those LiveData. A
 * purchase takes two steps. buy registers it and fills purchaseFlow, and the screen then calls
 * launchPurchase with billing flow params. The outcome of launchPurchase comes back through
 * billingCallback into purchaseResult. Restoring and paying on the site each have their own
 * one-off result. The callback is set on the shared BillingHolder when the view model is built and
 * removed in onCleared, but only if it is still this instance's callback.
 */
package com.allatia.tviz2x45.presentation.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.model.CurrentSubscription
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Offer
import com.allatia.tviz2x45.data.model.ProductOffer
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.BillingCallback
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.repository.OfferRepository
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.purchase.InitPurchaseResult
import com.allatia.tviz2x45.domain.usecase.purchase.InitPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.IsAutoRenewingSubscriptionUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.RestorePurchasesUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import javax.inject.Inject

/**
 * The subscriptions: the list (one page each), a product's offers, channels and broadcasts, the state
 * of a current subscription, and buying, restoring or paying on the site. A purchase counts only when
 * the store's billing reports it finished; anything else leaves the screen unpaid.
 */
class SubscriptionsViewModel @Inject constructor(
    private val getSubscriptionListUseCase: GetSubscriptionListUseCase,
    private val offerRepository: OfferRepository,
    private val channelRepository: ChannelRepository,
    private val broadcastsRepository: BroadcastsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val initPurchaseUseCase: InitPurchaseUseCase,
    private val restorePurchasesUseCase: RestorePurchasesUseCase,
    private val isAutoRenewingSubscriptionUseCase: IsAutoRenewingSubscriptionUseCase,
    private val billingHolder: BillingHolder,
    private val destinations: Destinations,
    private val feedDestinations: FeedDestinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * The plain MutableLiveData fields keep the latest value for the screen to show. The
     * SingleLiveEvent fields further down carry one-off results instead.
     */
    private val subscriptionsMutable = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = subscriptionsMutable

    private val productOffersMutable = MutableLiveData<Resource<ProductOffer>>()
    val productOffers: LiveData<Resource<ProductOffer>> = productOffersMutable

    private val subscriptionStatusMutable = MutableLiveData<Resource<Boolean>>()
    val subscriptionStatus: LiveData<Resource<Boolean>> = subscriptionStatusMutable

    private val broadcastsMutable = MutableLiveData<Resource<List<ListPpv>>>()
    val broadcasts: LiveData<Resource<List<ListPpv>>> = broadcastsMutable

    private val channelsMutable = MutableLiveData<Resource<List<Channel>>>()
    val channels: LiveData<Resource<List<Channel>>> = channelsMutable

    /**
     * One-off result of registering a purchase with the server; the screen reacts to it to go on
     * with the store's flow.
     */
    private val purchaseFlowMutable = SingleLiveEvent<Resource<InitPurchaseResult>>()
    val purchaseFlow: LiveData<Resource<InitPurchaseResult>> = purchaseFlowMutable

    /**
     * Only billingCallback fills this field, never launchLoadData. It uses postValue, so the value
     * can be set from a thread other than the main one.
     */
    private val purchaseResultMutable = SingleLiveEvent<Resource<Boolean>>()
    val purchaseResult: LiveData<Resource<Boolean>> = purchaseResultMutable

    private val restoreResultMutable = SingleLiveEvent<Resource<Boolean>>()
    val restoreResult: LiveData<Resource<Boolean>> = restoreResultMutable

    /**
     * The site URL that payViaWebsite gets from the repository for a subscription id.
     */
    private val paymentUrlMutable = SingleLiveEvent<Resource<String>>()
    val paymentUrl: LiveData<Resource<String>> = paymentUrlMutable

    /** The offer and product of the last purchase started, for a retry. */
    private var lastPurchase: Pair<Offer, SubscriptionInfo>? = null

    /** Set while a payment started on the site is under way. */
    private var paymentPending = false

    /** The store's answer to a billing flow: finished (paid or not) or failed. */
    private val billingCallback = object : BillingCallback {
        // Posts a loading state first, so observers of purchaseResult see loading before the
        // outcome.
        override fun onStart() = purchaseResultMutable.postValue(Resource.loading())
        // false means the flow finished without a purchase. It is still a success Resource, so the
        // screen must check the Boolean and not only the status.
        override fun onFinish(success: Boolean) = purchaseResultMutable.postValue(Resource.success(success))
        // The exception is wrapped in an error Resource and does not propagate.
        override fun onError(error: Exception) = purchaseResultMutable.postValue(Resource.error(error))
    }

    init {
        // Replaces any callback already on the holder. A view model created later will in turn
        // replace this one, which is why onCleared compares identity before it clears the field.
        billingHolder.callback = billingCallback
    }

    fun loadSubscriptions() {
        // Calling this again, as retryLoading and the return from a site payment do, starts a
        // fresh load into the same LiveData.
        launchLoadData(subscriptionsMutable, getSubscriptionListUseCase.executeFlow(EmptyParams).requireData())
    }

    fun loadOffers(subscriptionId: Int) {
        // The repository call is wrapped by Resource.loadFlow. Each call replaces the offers of
        // the product loaded before.
        launchLoadData(productOffersMutable, Resource.loadFlow { offerRepository.getOffersByProduct(subscriptionId) })
    }

    /** True when the store renews the current subscription by itself. */
    fun loadSubscriptionStatus(currentSubscription: CurrentSubscription) {
        // The given current subscription is passed to the use case unchanged, and the Boolean
        // result goes to subscriptionStatus.
        launchLoadData(
            subscriptionStatusMutable,
            isAutoRenewingSubscriptionUseCase.executeFlow(IsAutoRenewingSubscriptionUseCase.Params(currentSubscription)).requireData()
        )
    }

    /**
     * Works like loadOffers and is keyed by the product's subscription id; each call overwrites
     * the earlier list.
     */
    fun loadBroadcasts(subscriptionId: Int) {
        launchLoadData(broadcastsMutable, Resource.loadFlow { broadcastsRepository.getBroadcastListByProductId(subscriptionId) })
    }

    /**
     * Works like loadBroadcasts, but for the channels of the product.
     */
    fun loadChannels(subscriptionId: Int) {
        launchLoadData(channelsMutable, Resource.loadFlow { channelRepository.getChannelByProductId(subscriptionId) })
    }

    /** Registers the purchase with the server and asks the store for the offer; the screen then opens the store's flow. */
    fun buy(offer: Offer, subscription: SubscriptionInfo) {
        // Stored before the request starts, so retryPurchase can repeat it even when this request
        // fails.
        lastPurchase = offer to subscription
        // type is always SUBS, so every purchase started from this screen is a subscription and
        // never a one-time product.
        val params = InitPurchaseUseCase.Params(
            offerId = offer.id,
            sku = offer.sku,
            type = BillingClient.ProductType.SUBS,
            subscriptionId = subscription.id,
            subscriptionName = subscription.name,
            shortName = offer.shortName
        )
        // The registration result goes to purchaseFlow; the store's own outcome comes later
        // through billingCallback.
        launchLoadData(purchaseFlowMutable, initPurchaseUseCase.executeFlow(params).requireData())
    }

    fun retryPurchase() {
        // Does nothing when no purchase has been started yet; otherwise it repeats buy with the
        // same offer and product.
        lastPurchase?.let { (offer, subscription) -> buy(offer, subscription) }
    }

    fun launchPurchase(activity: Activity, params: BillingFlowParams) {
        // The result does not come back here. It arrives through billingCallback in
        // purchaseResult, as long as this view model's callback is still the holder's.
        billingHolder.launchBillingFlow(activity, params)
    }

    /** True when the store holds a purchase of one of [offers] and it was sent to the server. */
    fun restorePurchases(offers: List<Offer>) {
        // Only the offers' skus are sent; an empty list still starts a request.
        launchLoadData(
            restoreResultMutable,
            restorePurchasesUseCase.executeFlow(RestorePurchasesUseCase.Params(offers.map { it.sku })).requireData()
        )
    }

    fun payViaWebsite(subscriptionId: Int) {
        // The URL goes to paymentUrl; marking the payment as pending is left to the caller through
        // setPaymentPending.
        launchLoadData(paymentUrlMutable, Resource.loadFlow { subscriptionRepository.getUserSubscriptionsUrl(subscriptionId) })
    }

    /**
     * Only the screen changes this flag, through this setter; nothing in the view model sets or
     * resets it.
     */
    fun setPaymentPending(pending: Boolean) {
        paymentPending = pending
    }

    fun isPaymentPending(): Boolean = paymentPending

    /** The selected page changes nothing here. */
    fun selectSubscription(position: Int) = Unit

    /**
     * Does nothing, like selectSubscription, so page changes have no effect on the view model's
     * state.
     */
    fun deselectSubscription(position: Int) = Unit

    /**
     * Channel and broadcast links leave through the base class's navigate, with destinations built
     * by the two injected factories.
     */
    fun openChannel(channelId: Int) = navigate(feedDestinations.channelDestination(channelId))

    fun openBroadcast(broadcastId: Int) = navigate(destinations.broadcast(broadcastId))

    /**
     * Back and NavigateUp are two separate navigation events; close uses the up route and not the
     * back stack pop.
     */
    fun navigateBack() = navigate(NavigationEvent.Back())

    fun close() = navigate(NavigationEvent.NavigateUp)

    override fun onCleared() {
        // Clears the holder's callback only if it is still this one, so a newer view model that
        // replaced it keeps getting billing results.
        if (billingHolder.callback === billingCallback) billingHolder.callback = null
        super.onCleared()
    }
}
