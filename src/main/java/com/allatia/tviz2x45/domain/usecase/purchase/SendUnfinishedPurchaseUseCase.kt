/*
 * Goes through the stored purchases. For each one that has a purchase token, it sends the token to
 * the repository, removes the stored entry, and tracks a successful subscription purchase event.
 * It returns true if at least one send returned a non-empty offers list.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.allatia.tviz2x45.data.model.analytics.events.SuccessSubscriptionPurchaseEvent
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SendUnfinishedPurchaseUseCase(
    private val purchaseRepository: PurchaseRepository,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<EmptyParams, Boolean>() {

    override suspend fun execute(params: EmptyParams): Boolean {
        var isOffersUpdated = false
        purchaseRepository.getPurchases().forEach { successPurchase ->
            val purchaseToken = successPurchase.purchase?.purchaseToken ?: return@forEach
            val offers = purchaseRepository.sendUnfinishedPurchase(purchaseToken)
            // Removal follows the send. If sendUnfinishedPurchase throws, the loop ends and this
            // entry and all later ones stay stored.
            purchaseRepository.removePurchase(successPurchase.purchaseId)
            // Acts as a latch: once a send has returned offers, later empty results cannot reset
            // the flag to false.
            if (!isOffersUpdated) {
                isOffersUpdated = offers.isNotEmpty()
            }
            analyticsManager.trackEvent(
                SuccessSubscriptionPurchaseEvent(
                    successPurchase.subscriptionId,
                    successPurchase.subscriptionName,
                    successPurchase.offerId,
                    successPurchase.sku,
                    successPurchase.shortName
                )
            )
        }
        return isOffersUpdated
    }
}
