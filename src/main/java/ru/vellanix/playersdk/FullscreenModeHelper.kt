/*
 * Tracks whether the player should be fullscreen, from manual calls and device orientation:
 * landscape turns it on, portrait turns it off, and unknown orientation is ignored. Manual setters
 * and sensor updates both write fullscreenState, which is shared on the main thread with the last
 * value replayed and duplicates dropped. Sensor changes apply only while isEnabled is true and
 * system auto-rotate is on.
 */
package ru.vellanix.playersdk

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import ru.vellanix.playersdk.utils.ui.Orientation

class FullscreenModeHelper(context: Context, private val sensorOrientation: Flow<Orientation>) {
    private val contentResolver: ContentResolver = context.applicationContext.contentResolver!!
    private val fullscreenState = MutableStateFlow(false)
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Records every mapped orientation, including those rejected by isEnabled or rotation lock, so
     * a value applies only when the orientation itself changes.
     */
    private var lastEmitted: Boolean? = null

    /**
     * The sensor collector runs as a child of the sharing coroutine, so it stops when the last
     * subscriber leaves.
     */
    val isFullscreenModeEnabled: Flow<Boolean> = fullscreenState.onStart {
        sensorOrientation.map { it.mapOrientation() }
            .filter(::shouldHandleChange) // prevent emitting duplicates
            .onEach { fullscreenState.value = it!! }
            .launchIn(CoroutineScope(currentCoroutineContext()))
    }.shareIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1
    ).distinctUntilChanged()

    var isEnabled = true

    private fun shouldHandleChange(enabled: Boolean?): Boolean {
        val result = enabled != lastEmitted
        lastEmitted = enabled
        return enabled != null && result && isEnabled && !isAutoRotationDisabled()
    }

    private fun Orientation.mapOrientation(): Boolean? {
        return when (this) {
            Orientation.PORTRAIT,
            Orientation.REVERSE_PORTRAIT -> false

            Orientation.LANDSCAPE,
            Orientation.REVERSE_LANDSCAPE -> true

            Orientation.UNKNOWN -> null
        }
    }

    /**
     * A missing or unreadable setting counts as rotation locked.
     */
    private fun isAutoRotationDisabled(): Boolean = runCatching {
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0
    }.getOrDefault(true)

    fun setFullscreen(enabled: Boolean) {
        fullscreenState.value = enabled
    }

    fun toggleFullscreen() {
        fullscreenState.value = !fullscreenState.value
    }
}
