/*
 * Exposes orientation changes as a cold flow: each collection creates and enables its own listener
 * that sends into the flow's channel, and disables it when collection ends.
 */
package ru.vellanix.playersdk.utils.ui

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun sensorOrientation(
    context: Context
): Flow<Orientation> {
    // Using applicationContext keeps the listener from holding the caller's Context, such as an
    // Activity.
    val appContext = context.applicationContext
    return callbackFlow {
        val orientationListener = OrientationListener(appContext, this)
        orientationListener.enable()
        awaitClose {
            orientationListener.disable()
        }
    }
}
