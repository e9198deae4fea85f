/*
 * Restores purchases by collecting the tokens of successful billing purchases whose skus overlap
 * the given offer skus, then passing all of them to the repository in one call. It returns true
 * once that call completes, and false after a one-second pause when there is nothing to send.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class RestorePurchasesUseCase(
    private val repository: PurchaseRepository,
    private val billingHolder: BillingHolder
) : UseCaseUnary<RestorePurchasesUseCase.Params, Boolean>() {

    data class Params(
        val offersSkus: List<String>
    )

    override suspend fun execute(params: Params): Boolean {
        val successPurchases = billingHolder.getSuccessPurchases()
        /**
         * When there are no successful purchases, it waits one second before returning false, the
         * same as the case with no matching tokens below.
         */
        if (successPurchases.isEmpty()) {
            delay(TimeUnit.SECONDS.toMillis(1L))
            return false
        }
        val purchaseTokens =
            successPurchases.filter { purchase -> params.offersSkus.any { purchase.skus.contains(it) } }
                .map { it.purchaseToken }
        if (purchaseTokens.isEmpty()) {
            delay(TimeUnit.SECONDS.toMillis(1L))
            return false
        }
        repository.restorePurchase(purchaseTokens)
        return true
    }
}
