/*
 * Holds app-update data. checkForUpdates fetches update info from the API and maps its result to
 * an AppUpdate model. The stored version number is read from and written to PreferencesStorage,
 * separately from the network call.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.AppUpdate
import com.allatia.tviz2x45.data.mapper.AppUpdateMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.ApiService

class AppUpdateRepository(
    private val apiService: ApiService,
    private val appUpdateMapper: AppUpdateMapper,
    private val preferencesStorage: PreferencesStorage
) {
    
    suspend fun checkForUpdates(): AppUpdate {
        val apiAppUpdate = apiService.getAppUpdate()
        return appUpdateMapper.map(apiAppUpdate.result)
    }
    
    fun getStoredVersion(): Int = preferencesStorage.getVersion()
    
    fun setStoredVersion(version: Int) {
        preferencesStorage.setVersion(version)
    }
}
