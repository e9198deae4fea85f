package com.allatia.tviz2x45.data.remote.request

import com.google.gson.annotations.SerializedName

/** Pairs a smart TV by the code it shows. */
data class SendSmartDeviceRequest(@SerializedName("command") val command: String)

/** An action on a paired smart TV, named by the device id it unpairs. */
data class SmartDeviceActionRequest(@SerializedName("action") val action: String)
