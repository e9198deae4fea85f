package ru.vellanix.playersdk

import android.media.AudioManager

/** Takes and gives back the audio focus for a player; focusListener hears focus changes. */
internal abstract class AudioManagerHelper(
    protected val audioManager: AudioManager,
    protected val focusListener: AudioManager.OnAudioFocusChangeListener,
) {

    /** Asks for the focus; answers an AudioManager.AUDIOFOCUS_REQUEST_* code. */
    abstract fun requestFocus(): Int

    abstract fun abandonFocus()
}
