/*
 * Requests permanent music-stream audio focus and, if the system refuses, keeps retrying on the
 * main thread every RetryDelayMs until focus is granted or abandonFocus cancels the loop. Only one
 * retry coroutine runs at a time, because each refused request and each abandonFocus cancel the
 * scope's children first. A delayed grant reaches the caller only through focusListener receiving
 * AUDIOFOCUS_GAIN.
 */
package ru.vellanix.playersdk

import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AudioManagerHelperBase(audioManager: AudioManager, focusListener: AudioManager.OnAudioFocusChangeListener) :
    AudioManagerHelper(audioManager, focusListener) {

    companion object {

        private const val RetryDelayMs = 1500L
    }

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    override fun abandonFocus() {
        // Stops any pending retry loop first, so it cannot regain focus after focus was abandoned.
        scope.coroutineContext.cancelChildren()
        audioManager.abandonAudioFocus(focusListener)
    }

    override fun requestFocus(): Int {
        val result = audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return result
        } else {
            // Retry the request periodically until the focus is granted or the retry is cancelled
            scope.coroutineContext.cancelChildren()
            scope.launch {
               if (!isActive) {
                   return@launch
               }
                // The first retry runs 1500 ms after the refused request, then every 1500 ms.
                delay(RetryDelayMs)
                while (true) {
                    val retryResult = audioManager.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                    // The caller was told AUDIOFOCUS_REQUEST_DELAYED, so a late grant is announced
                    // through the listener as a focus gain.
                    if (retryResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && isActive) {
                        focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
                        break
                    }
                    if (!isActive) {
                        break
                    }
                    delay(RetryDelayMs)
                }
            }
            return AudioManager.AUDIOFOCUS_REQUEST_DELAYED
        }
    }
}
