/*
 * Keeps a locally stored list of match purchases in PreferencesStorage and forwards the purchase
 * lifecycle (init, IP check, finish, cancel, restore, unfinished) to ApiService. Server results go
 * through CheckIpMapper or TransactionMapper before they are returned. Each local change reads the
 * whole stored list, builds a new one and saves it back in full, so two changes made at the same
 * time can overwrite each other.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.MatchPurchase
import com.allatia.tviz2x45.data.mapper.CheckIpMapper
import com.allatia.tviz2x45.data.mapper.TransactionMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.remote.request.CancelPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.FinishPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.InitPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.RestorePurchaseRequest
import com.allatia.tviz2x45.data.remote.request.SendUnfinishedPurchaseRequest
import com.allatia.tviz2x45.extensions.toIntOrDefault

class PurchaseRepository(
    private val apiService: ApiService,
    private val checkIpMapper: CheckIpMapper,
    private val transactionMapper: TransactionMapper,
    private val preferencesStorage: PreferencesStorage
) {
    fun getPurchases() = preferencesStorage.getPurchases()
    private fun savePurchases(list: List<MatchPurchase>) = preferencesStorage.savePurchases(list)
    /**
     * If any stored entry has this purchaseId and a null purchase, every entry with that id gets
     * the new purchase through copy. Otherwise the record is appended. For example, stored
     * [A(null)] updated with A(p) gives [A(p)], but stored [A(p1)] updated with A(p2) gives
     * [A(p1), A(p2)].
     */
    fun updatePurchase(matchPurchase: MatchPurchase) {
        savePurchases(
            if (getPurchases().any {
                it.purchaseId == matchPurchase.purchaseId &&
                        it.purchase == null
            }) {
                getPurchases().map {
                    if (it.purchaseId == matchPurchase.purchaseId)
                        it.copy(
                            purchase = matchPurchase.purchase
                        )
                    else it
                }
            } else {
                getPurchases().plus(matchPurchase)
            }
        )
    }

    /**
     * Drops every entry with the given id and always saves, even when nothing matched.
     */
    fun removePurchase(purchaseId: String) {
        getPurchases().toMutableList().apply {
            removeIf {
                it.purchaseId == purchaseId
            }
            savePurchases(this)
        }
    }

    /**
     * The server returns the new purchase id as a value in result that toIntOrDefault turns into
     * an Int.
     */
    suspend fun initPurchase(offerId: Int): Int {
        return apiService.initPurchase(
            InitPurchaseRequest(
                offerId = offerId
            )
        ).result.id.toIntOrDefault()
    }

    suspend fun checkIp() = checkIpMapper.map(
        apiService.checkIp().result
    )

    /**
     * Finish and cancel send the same three nullable ids and differ only in the endpoint they
     * call.
     */
    suspend fun finishPurchase(
        browserPurchaseId: String?,
        googlePurchaseId: String?,
        googlePurchaseToken: String?
    ) = transactionMapper.map(
        apiService.finishPurchase(
            FinishPurchaseRequest(
                browserPurchaseId = browserPurchaseId,
                googlePurchaseId = googlePurchaseId,
                googlePurchaseToken = googlePurchaseToken
            )
        ).result
    )

    suspend fun cancelPurchase(
        browserPurchaseId: String?,
        googlePurchaseId: String?,
        googlePurchaseToken: String?
    ) = transactionMapper.map(
        apiService.cancelPurchase(
            CancelPurchaseRequest(
                browserPurchaseId = browserPurchaseId,
                googlePurchaseId = googlePurchaseId,
                googlePurchaseToken = googlePurchaseToken
            )
        ).result
    )

    suspend fun restorePurchase(purchaseTokens: List<String>) =
        apiService.restorePurchase(
            RestorePurchaseRequest(
                purchaseTokens = purchaseTokens
            )
        ).result

    /**
     * The server answers with a list, and each element is mapped to a transaction on its own.
     */
    suspend fun sendUnfinishedPurchase(purchaseToken: String) =
        apiService.sendUnfinishedPurchase(
            SendUnfinishedPurchaseRequest(
                purchaseToken = purchaseToken
            )
        ).result.map {
            transactionMapper.map(it)
        }
}
