/*
 * Completes a billing purchase. It finds the stored purchase whose sku equals the billing
 * purchase's first sku and saves it again with the billing Purchase attached. It then reports the
 * purchase through finishPurchase, removes the stored entry and tracks a success analytics event.
 * If no stored entry matches, nothing happens.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.android.billingclient.api.Purchase
import com.allatia.tviz2x45.data.model.MatchPurchase
import com.allatia.tviz2x45.data.model.analytics.events.SuccessSubscriptionPurchaseEvent
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager

class FinishPurchaseUseCase(
    private val purchaseRepository: PurchaseRepository,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<FinishPurchaseUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // Only the first sku is compared, and first() throws if the sku list is empty.
        val purchase = purchaseRepository.getPurchases().findLast { it.sku == params.purchase.skus.first() } ?: return

        purchaseRepository.updatePurchase(
            MatchPurchase(
                purchase.purchaseId,
                purchase.sku,
                purchase.subscriptionId,
                purchase.subscriptionName,
                purchase.shortName,
                purchase.offerId,
                params.purchase
            )
        )
        // Passes the billing purchase's original JSON and order id together with the stored
        // purchase id.
        purchaseRepository.finishPurchase(
            params.purchase.originalJson,
            purchase.purchaseId,
            params.purchase.orderId
        )
        // Removal happens after finishPurchase, so if finishPurchase throws, the stored entry
        // stays. The analytics event is then not tracked either.
        purchaseRepository.removePurchase(purchase.purchaseId)

        analyticsManager.trackEvent(
            SuccessSubscriptionPurchaseEvent(
                purchase.subscriptionId,
                purchase.subscriptionName,
                purchase.offerId,

                purchase.sku,
                purchase.shortName,
            )
        )
    }

    data class Params(val purchase: Purchase)
}
