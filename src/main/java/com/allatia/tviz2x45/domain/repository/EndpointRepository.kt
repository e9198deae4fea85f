/*
 * Persists the chosen backend base address and reports which of the two known addresses it is.
 */
package com.allatia.tviz2x45.domain.repository

import android.content.Context
import androidx.core.content.edit
import com.allatia.tviz2x45.data.model.EndpointType
import javax.inject.Inject

/** The backend address chosen on the debug screen; release until another one is set. */
class EndpointRepository @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("endpoint_preferences", Context.MODE_PRIVATE)

    val releaseEndpoint = "https://api.tviz.example/"

    val debugEndpoint = "https://api-debug.tviz.example/"

    fun getEndpoint(): String = prefs.getString(ENDPOINT, null) ?: releaseEndpoint

    /**
     * Accepts any string; nothing checks it against the two known addresses.
     */
    fun setEndpoint(endpoint: String) = prefs.edit { putString(ENDPOINT, endpoint) }

    /**
     * Compares the exact string, so any address other than debugEndpoint, including a custom one,
     * counts as RELEASE.
     */
    fun getEndpointType(): EndpointType =
        if (getEndpoint() == debugEndpoint) EndpointType.DEBUG else EndpointType.RELEASE

    private companion object {
        const val ENDPOINT = "endpoint"
    }
}
