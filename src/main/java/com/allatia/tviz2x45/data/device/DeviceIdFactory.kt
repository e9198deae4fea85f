package com.allatia.tviz2x45.data.device

import android.content.Context
import java.util.UUID

/** The id of this installation: made once and kept in the app's preferences. */
class DeviceIdFactory(context: Context) {

    private val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)

    fun getDeviceId(): String? =
        prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }

    private companion object {
        const val KEY = "device_id"
    }
}
