/*
 * Starts a purchase. The repository opens a purchase for the offer and returns an id. An entry
 * holding that id and the given sku and subscription details is then stored. Finally the billing
 * holder is queried for that single sku, and its details are wrapped in the result. Because the
 * entry is stored before the query, FinishPurchaseUseCase can later find it by sku.
 */
package com.allatia.tviz2x45.domain.usecase.purchase

import com.allatia.tviz2x45.data.model.MatchPurchase
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserUseCase
import com.allatia.tviz2x45.extensions.orZero
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class InitPurchaseUseCase(
    private val billingHolder: BillingHolder,
    private val purchaseRepository: PurchaseRepository,
    private val getStoredUserUseCase: GetStoredUserUseCase
) : UseCaseUnary<InitPurchaseUseCase.Params, InitPurchaseResult>() {

    override suspend fun execute(params: Params): InitPurchaseResult {
        // The value returned by initPurchase is turned into a String to serve as the stored
        // purchase id.
        val purchaseId = purchaseRepository.initPurchase(params.offerId).toString()
        val user = getStoredUserUseCase.execute(EmptyParams).user

        // This local value comes from the stored user's id passed through orZero. It is what the
        // sku query receives, while params.subscriptionId is only written into the stored entry.
        val subscriptionId = user?.id.orZero()
        purchaseRepository.updatePurchase(
            MatchPurchase(
                purchaseId,
                params.sku,
                params.subscriptionId,
                params.subscriptionName,
                params.shortName,
                params.offerId,
            )
        )
        val skuDetails = billingHolder.queryOneSku(params.sku, params.type, subscriptionId)
        return InitPurchaseResult(skuDetails)
    }

    data class Params(
        val offerId: Int,
        val sku: String,
        val type: String,
        val subscriptionId: Int,
        val subscriptionName: String,
        val shortName: String
    )
}
