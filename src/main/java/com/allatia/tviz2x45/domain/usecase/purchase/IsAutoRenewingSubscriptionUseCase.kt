/*
 * Reports whether the current subscription's offer auto-renews, by reading the flag on the first
 * successful billing purchase whose skus include the offer's sku.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.allatia.tviz2x45.data.model.CurrentSubscription
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class IsAutoRenewingSubscriptionUseCase(
    private val billingHolder: BillingHolder
) : UseCaseUnary<IsAutoRenewingSubscriptionUseCase.Params, Boolean>() {

    data class Params(
        val currentSubscription: CurrentSubscription
    )

    override suspend fun execute(params: Params): Boolean {
        /**
         * Returns false when there is no offer, and also when no successful purchase carries this
         * sku.
         */
        val sku = params.currentSubscription.offer?.sku ?: return false
        return billingHolder
            .getSuccessPurchases()
            .firstOrNull { it.skus.contains(sku) }
            ?.isAutoRenewing ?: false
    }
}
