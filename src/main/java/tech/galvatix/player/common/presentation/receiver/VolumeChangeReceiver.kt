/*
 * Listens for system volume-change broadcasts on the music stream and shows a toast when the
 * volume is rocked up and down quickly. Each change records its direction and time in a six-slot
 * queue that drops its oldest entry when full. Once six alternating entries span less than five
 * seconds, the queue is cleared and a toast shows a fixed label plus whether the device supports a
 * DRM scheme.
 */
package tech.galvatix.player.common.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaDrm
import android.widget.Toast

import com.google.android.exoplayer2.C

import java.util.LinkedList

import tech.galvatix.player.common.utils.Utils

class VolumeChangeReceiver : BroadcastReceiver() {

    /**
     * Each entry pairs "volume went up" with the wall-clock time of the change in milliseconds.
     */
    private val directionQueue = LimitedQueue<Pair<Boolean, Long>>(MAX_QUEUE_SIZE)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null &&
            intent.action.equals(VOLUME_CHANGE_ACTION) &&
            intent.getIntExtra(STREAM_MUSIC, 0) == AudioManager.STREAM_MUSIC
        ) {
            saveDirection(intent)
            if (isNotificationEvent()) {
                // Clearing means the next toast needs a fresh run of six changes.
                directionQueue.clear()
                notify(context)
            }
        }
    }

    /**
     * Проверяет, что очередь заполнена, направления громкости (вверх или вниз)
     * в ней чередуются, а время последнего направления минус время первого
     * направления меньше 5 секунд
     */
    private fun isNotificationEvent(): Boolean {
        // For example, up, down, up, down, up, down at 0, 800, … 4000 ms gives size 6, alternating
        // directions, and 4000 − 0 < 5000, so the result is true. Had the last change come at 5000
        // ms, it would be false.
        return directionQueue.size == MAX_QUEUE_SIZE &&
            isQueueNeighborsAreDifferent() &&
            directionQueue.last.second - directionQueue.first.second < 5000L
    }

    private fun notify(context: Context?) = context?.applicationContext?.let {
        // Android TV checks PlayReady support; other devices check Widevine.
        val scheme = if (Utils.isAndroidTV(context)) C.PLAYREADY_UUID else C.WIDEVINE_UUID
        Toast.makeText(
            it,
            "   2.9.11 \nDRM:${MediaDrm.isCryptoSchemeSupported(scheme)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Сохранение направления в очередь
     *
     * @param intent Интент с ресивера
     */
    private fun saveDirection(intent: Intent) {
        val volume = intent.getIntExtra(VOLUME, 0)
        val prevVolume = intent.getIntExtra(PREV_VOLUME, 0)
        // An unchanged level, such as pressing up while already at maximum, records nothing.
        if (volume != prevVolume) {
            val isVolumeUp = volume - prevVolume > 0
            val timeMillis = System.currentTimeMillis()
            directionQueue.add(isVolumeUp to timeMillis)
        }
    }

    /**
     * Проверяет, чтобы сосдение значения в очереди сохранены по смене напраления
     * (вверх, вниз, вверх, ...)
     *
     * @return true, если в очереди события чередуются между вверх и вниз
     */
    private fun isQueueNeighborsAreDifferent(): Boolean {
        // Because && short-circuits, this only runs when the queue holds six entries, so first
        // exists.
        var firstDirection = directionQueue.first.first

        directionQueue.forEach {
            // The expected direction flips after every match. Up, down, up passes, while up, up
            // fails at the second entry.
            if (it.first == firstDirection) {
                firstDirection = firstDirection.not()
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Ограниченная очередь
     *
     * @param limit Размер очереди
     */
    class LimitedQueue<T>(private val limit: Int) : LinkedList<T>() {

        override fun add(element: T): Boolean {
            if (size == limit) {
                // Evicting the head keeps the size at the limit. With a limit of 6, the seventh
                // add leaves entries two through seven.
                remove(first)
            }
            return super.add(element)
        }
    }

    companion object {
        private const val PREV_VOLUME = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE"
        private const val VOLUME = "android.media.EXTRA_VOLUME_STREAM_VALUE"
        private const val STREAM_MUSIC = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        const val VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        private const val VOLUME_UP = true
        private const val VOLUME_DOWN = false

        private const val MAX_QUEUE_SIZE = 6
    }
}
