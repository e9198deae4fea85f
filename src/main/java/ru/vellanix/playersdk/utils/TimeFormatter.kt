package ru.vellanix.playersdk.utils

/** Positions and durations as the controls show them: 1:05 or 1:02:05. */
object TimeFormatter {
    fun format(ms: Long): String {
        val totalSeconds = (ms.coerceAtLeast(0)) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
