/*
 * Gson target pairing a smart device with an integer position; both are nullable.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.model.SmartDevice

data class ApiSmartDeviceData(
    @SerializedName("item") val item: SmartDevice?,
    @SerializedName("position") val position: Int?
)
