/*
 * Joins three sources for a user's devices: the token and registration flag in PreferencesStorage,
 * a local device list in DatabaseStorage, and the remote device endpoints in ApiService.
 * UserDeviceMapper converts between the entity, response, request and model forms. The remote
 * methods never write to the database, so to keep the local copy in step a caller must pass
 * fetched devices to saveUserDevices.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.UserDevice

import com.allatia.tviz2x45.data.mapper.UserDeviceMapper

import com.allatia.tviz2x45.data.storage.PreferencesStorage

import com.allatia.tviz2x45.data.remote.ApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import com.allatia.tviz2x45.data.remote.request.RemoveUserDeviceRequest
import com.allatia.tviz2x45.data.remote.request.RenameUserDeviceRequest

class UserDeviceRepository(
    private val apiService: ApiService,
    private val userDeviceMapper: UserDeviceMapper,
    private val databaseStorage: DatabaseStorage,
    private val preferencesStorage: PreferencesStorage
) {

    fun getStoredToken(): String = preferencesStorage.getStoredToken()

    fun setStoredToken(token: String) = preferencesStorage.setStoredToken(token)


    fun isRegistered(): Boolean = preferencesStorage.isRegistered()

    fun setRegistered(isRegistered: Boolean) = preferencesStorage.setRegistered(isRegistered)


    /**
     * Gives null, not an empty list, when the database returns no entity.
     */
    suspend fun getStoredUserDevices(): List<UserDevice>? =
        databaseStorage.loadUserDevices()?.let { userDeviceMapper.mapFromEntity(it) }

    /**
     * distinctUntilChanged drops consecutive equal entity emissions before mapping, so collectors
     * do not get repeated identical lists.
     */
    fun getStoredUserDevicesFlow(): Flow<List<UserDevice>> =
        databaseStorage.observeUserDevices().distinctUntilChanged().map { entity ->
            userDeviceMapper.mapFromEntity(entity)
        }

    suspend fun saveUserDevices(list: List<UserDevice>) {
        databaseStorage.saveUserDevices(userDeviceMapper.mapToEntity(list))
    }


    suspend fun getUserDeviceList(): List<UserDevice> =
        apiService.getUserDevices().result.map { userDeviceMapper.mapFromResponse(it) }

    /**
     * Only the request is sent; the response is neither read nor stored locally.
     */
    suspend fun renameUserDevice(deviceId: String, name: String) {
        apiService.renameUserDevice(RenameUserDeviceRequest(deviceId, name))
    }

    suspend fun addUserDevice(device: UserDevice) {
        apiService.addUserDevice(userDeviceMapper.mapToRequest(device))
    }

    suspend fun removeUserDevice(deviceId: String) {
        apiService.removeUserDevice(RemoveUserDeviceRequest(deviceId))
    }
}
