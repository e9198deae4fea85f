/*
 * Loads the subscription list and a per-user subscriptions URL from the API, and saves and
 * observes favourites in local storage, mapping between entities and SubscriptionInfo through the
 * mapper.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.mapper.SubscriptionMapper
import com.allatia.tviz2x45.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionRepository(
    private val apiService: ApiService,
    private val subscriptionMapper: SubscriptionMapper,
    private val databaseStorage: DatabaseStorage,
) {
    /**
     * A null emission from storage stays null in the flow instead of becoming an empty list, so
     * collectors can tell it apart from an empty stored list.
     */
    fun getStoredSubscriptions(): Flow<List<SubscriptionInfo>?> =
        databaseStorage.observeFavorites().map {
            it?.run { subscriptionMapper.toSubscriptionInfoList(this) }
        }

    suspend fun getSubscriptionList(): List<SubscriptionInfo> {
        return apiService.getSubscriptions().run {
            result.map {
                subscriptionMapper.toSubscriptionInfo(it)
            }
        }
    }

    /**
     * Returns the response's result string as it is, with no mapping.
     */
    suspend fun getUserSubscriptionsUrl(id: Int): String {
        return apiService.getUserSubscriptionsUrl(id).run {
            result
        }
    }

    suspend fun saveSubscriptions(subscriptions: List<SubscriptionInfo>) {
        databaseStorage.saveFavorite(subscriptionMapper.toEntity(subscriptions))
    }
}
