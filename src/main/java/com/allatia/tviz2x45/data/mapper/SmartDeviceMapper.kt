/*
 * Passes server smart-TV items through unchanged. The whole device list is stored as one Gson JSON
 * string in a ChannelEntity row and read back the same way.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.ChannelEntity
import com.allatia.tviz2x45.data.model.SmartDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Smart TVs between the server's list items and the stored copy. */
class SmartDeviceMapper(private val gson: Gson) {

    fun mapToSmartDevice(item: SmartDevice): SmartDevice = item

    /**
     * The anonymous TypeToken keeps the List<SmartDevice> element type, which Gson would otherwise
     * lose to type erasure.
     */
    fun mapToSmartDevices(entity: ChannelEntity): List<SmartDevice> =
        gson.fromJson(entity.json, object : TypeToken<List<SmartDevice>>() {}.type)

    fun mapToEntities(devices: List<SmartDevice>): ChannelEntity = ChannelEntity(json = gson.toJson(devices))
}
