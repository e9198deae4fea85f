package com.allatia.tviz2x45.presentation.mainscreen

import android.os.SystemClock

/** Measures how long the app stays in the foreground while playback tracking is on. */
class PlaybackTracker {

    private var startedAt: Long? = null

    var trackedMillis: Long = 0
        private set

    fun start() {
        if (startedAt == null) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        startedAt?.let { trackedMillis += SystemClock.elapsedRealtime() - it }
        startedAt = null
    }
}
