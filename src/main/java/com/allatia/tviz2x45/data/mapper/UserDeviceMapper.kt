/*
 * Moves user devices between the API response, the app model, a stored row and the add-device
 * request. Type and OS strings are matched to enum names regardless of case on the way in and are
 * sent as lowercase names on the way out. The device list is kept as one Gson JSON string in a
 * WatchHistoryEntity row.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.WatchHistoryEntity
import com.allatia.tviz2x45.data.model.DeviceOs
import com.allatia.tviz2x45.data.model.DeviceType
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.data.remote.request.AddUserDeviceRequest
import com.allatia.tviz2x45.data.remote.response.ApiUserDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The user's devices between the server's form, the app's model and the stored row. */
class UserDeviceMapper(private val gson: Gson) {

    /**
     * An unknown type or os string becomes null rather than failing, and isCurrent is always false
     * here.
     */
    fun mapFromResponse(dto: ApiUserDevice): UserDevice = UserDevice(
        id = dto.id,
        name = dto.name.orEmpty(),
        type = DeviceType.values().firstOrNull { it.name.equals(dto.type, ignoreCase = true) },
        model = dto.model,
        os = DeviceOs.values().firstOrNull { it.name.equals(dto.os, ignoreCase = true) },
        appVersion = dto.appVersion,
        isCurrent = false
    )

    /**
     * Reads back the list written by mapToEntity; the TypeToken keeps the element type for Gson.
     */
    fun mapFromEntity(entity: WatchHistoryEntity): List<UserDevice> =
        gson.fromJson(entity.json, object : TypeToken<List<UserDevice>>() {}.type)

    fun mapToEntity(list: List<UserDevice>): WatchHistoryEntity = WatchHistoryEntity(json = gson.toJson(list))

    /**
     * The device id is sent as appId. A null type or os stays null instead of becoming a string,
     * so "TV"-style constants are sent as, for example, "tv".
     */
    fun mapToRequest(device: UserDevice): AddUserDeviceRequest = AddUserDeviceRequest(
        appId = device.id,
        name = device.name,
        type = device.type?.name?.lowercase(),
        model = device.model,
        os = device.os?.name?.lowercase(),
        version = device.appVersion
    )
}
