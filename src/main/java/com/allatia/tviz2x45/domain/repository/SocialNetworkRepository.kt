/*
 * Fetches social networks from the remote API and keeps them in local database storage, exposing
 * the stored ones as a Flow. Fetched items are filtered, then mapped to SocialNetwork models.
 * Saved lists are mapped to entities, and observed entities are mapped back into models.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.data.mapper.SocialNetworkMapper
import com.allatia.tviz2x45.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SocialNetworkRepository(
    private val apiService: ApiService,
    private val mapper: SocialNetworkMapper,
    private val databaseStorage: DatabaseStorage
) {

    suspend fun getSocialNetworks(): List<SocialNetwork> {
        // An item is kept only when its type is non-null and its label is neither null nor empty,
        // so the mapper never sees those missing fields.
        return apiService.getSocialNetworks().result
            .filter { it.type != null && !it.label.isNullOrEmpty() }
            .map { mapper.mapToSocialNetwork(it) }
    }

    /**
     * Reads the storage that saveSocialNetworks writes.
     */
    fun getStoredSocialNetworks(): Flow<List<SocialNetwork>> {
        // distinctUntilChanged runs before map, so repeated equal emissions from storage are not
        // mapped again.
        return databaseStorage.observeSocialNetworks().distinctUntilChanged().map { programEntity ->
            mapper.mapToSocialNetworks(programEntity)
        }
    }

    suspend fun saveSocialNetworks(socialNetworks: List<SocialNetwork>) {
        databaseStorage.saveSocialNetworks(
            mapper.mapToEntities(socialNetworks)
        )
    }

}
