/*
 * Moves smart device data between the remote API and local database storage. Remote calls send a
 * command or an action, fetch the device list and fetch the maximum device count. Fetched items
 * are mapped into SmartDevice models. Lists are saved as entities through the mapper, and stored
 * entities are observed as a Flow that maps them back into models.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.data.mapper.SmartDeviceMapper
import com.allatia.tviz2x45.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.allatia.tviz2x45.data.remote.request.SendSmartDeviceRequest
import com.allatia.tviz2x45.data.remote.request.SmartDeviceActionRequest

class SmartDeviceRepository(
    private val apiService: ApiService,
    private val smartDeviceMapper: SmartDeviceMapper,
    private val databaseStorage: DatabaseStorage,
) {

    suspend fun sendSmartDeviceRequest(command: String) {
        apiService.sendSmartDeviceRequest(SendSmartDeviceRequest(command = command))
    }

    suspend fun getSmartDeviceList(): List<SmartDevice> {
        // Entries whose item is null are dropped before mapping, so the returned list can be
        // shorter than the API result.
        return apiService.getSmartDeviceList().result.mapNotNull { data ->
            data.item
        }.map { smartDeviceMapper.mapToSmartDevice(it) }
    }

    suspend fun getSmartDevicesMaxCount(): Int {
        return apiService.getSmartDevicesMaxCount().result
    }

    /**
     * Devices are read back from the storage that saveSmartDevices writes, so both must keep using
     * the same storage.
     */
    fun getStoredSmartDevices(): Flow<List<SmartDevice>> {
        // distinctUntilChanged sits before map, so an emission equal to the previous one is
        // skipped and not mapped again.
        return databaseStorage.observeSmartDevices().distinctUntilChanged().map { channelEntity ->
            smartDeviceMapper.mapToSmartDevices(channelEntity)
        }
    }

    suspend fun requestSmartDeviceAction(action: String) {
        apiService.requestSmartDeviceAction(SmartDeviceActionRequest(action = action))
    }

    /**
     * The write replaces whatever saveSmartDevices stored before only if DatabaseStorage does so;
     * this method just converts and forwards the list.
     */
    suspend fun saveSmartDevices(smartDevices: List<SmartDevice>) {
        databaseStorage.saveSmartDevices(
            smartDeviceMapper.mapToEntities(smartDevices)
        )
    }

}
