/*
 * Connects the Play Billing client to the app's purchase use cases. The holder registers itself as
 * the client's purchase listener, so each purchase update is acknowledged when needed and then
 * reported to the finish or cancel use case. Work started from the listener and from
 * consumeUnfinished runs through a private launch helper, which reports start, the success flag or
 * an error to the optional callback. Callers build flow params with queryOneSku and pass them to
 * launchBillingFlow, while getSuccessPurchases reads the current subscriptions.
 */
package com.allatia.tviz2x45.domain

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.allatia.tviz2x45.domain.usecase.purchase.CancelPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.FinishPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.SendUnfinishedPurchaseUseCase
import com.allatia.tviz2x45.extensions.launchSync
import com.allatia.tviz2x45.extensions.whenPrepared
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class BillingHolder(
    context: Context,
    private val cancelPurchaseUseCase: CancelPurchaseUseCase,
    private val finishPurchaseUseCase: FinishPurchaseUseCase,
    private val sendUnfinishedUseCase: SendUnfinishedPurchaseUseCase
) : PurchasesUpdatedListener {

    /**
     * Optional observer; when it is null, errors from launched work go to ErrorLogger instead.
     */
    var callback: BillingCallback? = null

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        launch {
            // response code 0 means OK
            if (result.responseCode == 0 && purchases != null) {
                // any stops at the first purchase that acknowledges successfully, so with
                // purchases [A fails, B succeeds, C], C is never processed and onFinish receives
                // true.
                purchases.any { acknowledgePurchase(it) }
            } else {
                // A failed update, or one with a null list, reports the client's response code and
                // debug message to the cancel use case and finishes with false.
                cancelPurchase(result)
                false
            }
        }
    }

    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        // Already acknowledged purchases skip the acknowledge request and are finished directly.
        if (purchase.isAcknowledged) {
            finishPurchase(purchase)
            return true
        }
        val acknowledgeParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        // Suspends until the billing client returns the acknowledgement result.
        val ackResult = billingClient.acknowledgePurchase(acknowledgeParams.build())
        return if (ackResult.responseCode == 0) {
            finishPurchase(purchase)
            true
        } else {
            cancelPurchase(ackResult)
            false
        }
    }

    private suspend fun cancelPurchase(result: BillingResult) {
        // The numeric response code is passed as text, so 7 becomes "7".
        cancelPurchaseUseCase.execute(CancelPurchaseUseCase.Params(result.responseCode.toString(), result.debugMessage))
    }

    private suspend fun finishPurchase(purchase: Purchase) {
        finishPurchaseUseCase.execute(FinishPurchaseUseCase.Params(purchase))
    }

    private fun launch(block: suspend () -> Boolean) {
        // Each call creates a new scope on the IO dispatcher, so the launched job is not bound to
        // any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callback?.onStart()
                val success = block()
                callback?.onFinish(success)
            } catch (error: Exception) {
                // The elvis operator falls back to ErrorLogger only when callback is null; when a
                // callback is set, onError receives the error instead.
                callback?.onError(error) ?: ErrorLogger.logError(error)
            }
        }
    }

    fun consumeUnfinished() {
        launch {
            // The use case's Boolean result becomes the success flag passed to onFinish.
            sendUnfinishedUseCase.execute(EmptyParams)
        }
    }

    // region PRIVATE

    private val billingClient by lazy {
        // Built lazily on first use, and registering this holder as the listener routes every
        // purchase update to onPurchasesUpdated.
        BillingClient
            .newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    // endregion

    // region NETWORK REQUESTS

    private fun createSkuDetailsParams(skuId: String, type: String): SkuDetailsParams {
        // Requests details for exactly one product id of the given type.
        return SkuDetailsParams.newBuilder()
            .setSkusList(listOf(skuId))
            .setType(type)
            .build()
    }

    private suspend fun querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
        return billingClient.querySkuDetails(params)
    }

    suspend fun getSuccessPurchases(): List<Purchase> {
        var successPurchases: List<Purchase> = emptyList()
        billingClient.launchSync {
            // suspendCoroutine turns the callback-based query into a suspension that resumes when
            // the listener fires.
            suspendCoroutine<Unit> { continuation ->
                billingClient.queryPurchasesAsync("subs") { _, purchases ->
                    try {
                        // The list is stored before resuming so the return below sees it; the
                        // billing result argument is not inspected.
                        successPurchases = purchases
                        continuation.resume(Unit)
                    } catch (error: Exception) {
                        continuation.resumeWithException(error)
                    }
                }
            }
        }
        return successPurchases
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        billingClient.whenPrepared {
            billingClient.launchBillingFlow(activity, params)
        }
    }

    suspend fun queryOneSku(sku: String, skuType: String, quantity: Int): BillingFlowParams {
        val params = createSkuDetailsParams(sku, skuType)
        return billingClient.launchSync {
            prepareBillingFlow(sku, params, quantity)
        }
    }

    private suspend fun prepareBillingFlow(sku: String, params: SkuDetailsParams, quantity: Int): BillingFlowParams {
        // Keeps only the details whose id equals the requested one; when none match, the builder
        // gets no details.
        val skuForPurchase = querySkuDetails(params).skuDetailsList?.firstOrNull { it.sku == sku }

        // The quantity is carried in the account id field as text, so 3 becomes "3".
        return BillingFlowParams
            .newBuilder()
            .apply {
                if (skuForPurchase != null) setSkuDetails(skuForPurchase)
            }
            .setObfuscatedAccountId(quantity.toString())
            .build()
    }

    // endregion

}
