package com.allatia.tviz2x45.domain.repository

import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.allatia.tviz2x45.data.device.DeviceIdFactory

/** Strings of the app and the names of this device. */
class ResourcesRepository(
    private val context: Context,
    private val deviceIdFactory: DeviceIdFactory
) {

    private var deviceId: String? = null

    /** Reads the device id once, at start. */
    fun load() {
        deviceId = deviceIdFactory.getDeviceId()
    }

    fun getDeviceId(): String = deviceId ?: deviceIdFactory.getDeviceId().orEmpty().also { deviceId = it }

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
