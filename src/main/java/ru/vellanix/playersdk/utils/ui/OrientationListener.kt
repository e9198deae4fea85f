/*
 * Converts raw angles from OrientationEventListener into Orientation buckets and sends an item
 * into the channel only when the bucket differs from the previous one.
 */
package ru.vellanix.playersdk.utils.ui

import android.content.Context
import android.view.OrientationEventListener
import kotlinx.coroutines.channels.SendChannel

internal class OrientationListener(
    context: Context,
    private val channel: SendChannel<Orientation>
) : OrientationEventListener(context) {

    private var lastOrientation: Orientation? = null

    override fun onOrientationChanged(angle: Int) {
        // For example, angle 350 falls to else and yields PORTRAIT, the same as 0..45, so the
        // portrait bucket wraps around 0.
        val orientation = when {
            // A negative angle, such as ORIENTATION_UNKNOWN (-1) reported when the device lies
            // flat, maps to UNKNOWN.
            angle < 0 -> Orientation.UNKNOWN
            // 0..45
            angle <= 45 -> Orientation.PORTRAIT
            // 46..135
            angle <= 135 -> Orientation.REVERSE_LANDSCAPE
            // 136..225
            angle <= 225 -> Orientation.REVERSE_PORTRAIT
            // 226..315
            angle <= 315 -> Orientation.LANDSCAPE
            else -> Orientation.PORTRAIT
        }
        if (lastOrientation != orientation) {
            lastOrientation = orientation
            // trySend never suspends the sensor callback, and its result is not checked.
            channel.trySend(orientation)
        }
    }
}
