/*
 * Cancels the newest stored purchase that has no billing purchase attached, through the
 * repository. It then removes that entry from storage.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class CancelPurchaseUseCase(
    private val purchaseRepository: PurchaseRepository
) : UseCaseUnary<CancelPurchaseUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // findLast picks the last matching entry. If no entry matches, the use case returns
        // without making any call.
        val purchase = purchaseRepository.getPurchases().findLast { it.purchase == null } ?: return
        purchaseRepository.cancelPurchase(purchase.purchaseId, params.code, params.text)
        purchaseRepository.removePurchase(purchase.purchaseId)
    }

    data class Params(val code: String?, val text: String?)
}
