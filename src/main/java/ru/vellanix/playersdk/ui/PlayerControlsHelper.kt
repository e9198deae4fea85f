/*
 * Shows and hides a PlayerControls view and its age-restriction overlay using a main-looper
 * Handler that posts delayed hide messages. Taps toggle the controls; a touch cancels the pending
 * auto-hide and its end reschedules it. Auto-hide runs only while playing, not touching and not in
 * ALWAYS_SHOW. Hiding the controls shows the age overlay for eight seconds unless it was
 * suppressed. Methods that reach the view throw after release, because release nulls the
 * reference.
 */
package ru.vellanix.playersdk.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import ru.vellanix.playersdk.widget.PlayerControls

/**
 * [PlayerControlsHelper] is used as a helper class to control the visibility of player controls.
 * Constructor receives [PlayerControls] You should call [restoreState]/[saveState]
 * and [setPlaying] to prevent controls from being hidden too early.
 */
class PlayerControlsHelper(controls: PlayerControls) {

    /**
     * Nullable only so release can drop the view; getControls asserts it is still set.
     */
    private var controls: PlayerControls? = controls

    private val handler: Handler = Handler(Looper.getMainLooper()) { message -> handleMessage(message) }

    /**
     * Cleared when the age timer fires, so later hides keep the overlay off; set again by
     * setPlaying(true) or restoreAgeRestriction.
     */
    private var shouldShowAgeRestriction = true
    private var playing: Boolean = false
    private var touching: Boolean = false
    private var controlsVisible: Boolean = false
    private var visibilityMode = VisibilityMode.AUTO

    private val controlsListener: PlayerControls.InteractionListener = object : PlayerControls.InteractionListener {
        override fun onInteractionStart(view: PlayerControls) {
            handler.removeMessages(MSG_HIDE_CONTROLS)
            touching = true
        }

        override fun onInteractionEnd(view: PlayerControls) {
            touching = false
            scheduleAutoHide()
        }
    }

    init {
        getControls().tapListener = { toggleControls() }
        getControls().addInteractionListener(controlsListener)
    }

    private fun getControls(): PlayerControls {
        return this.controls!!
    }

    /**
     * Returning false for unknown codes lets the Handler fall back to its own handleMessage.
     */
    private fun handleMessage(message: Message): Boolean {
        when (message.what) {
            MSG_HIDE_CONTROLS -> hideControls()
            MSG_HIDE_AGE_RESTRICTION -> suppressAgeRestriction()
            else -> return false
        }
        return true
    }

    private fun hideAgeRestriction() {
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
        getControls().isAgeRestrictionVisible = false
    }

    /**
     * Also used for ALWAYS_HIDE, so that mode can still flash the age overlay when
     * shouldShowAgeRestriction is true.
     */
    private fun hideControls() {
        handler.removeMessages(MSG_HIDE_CONTROLS)
        controlsVisible = false
        getControls().isControlsVisible = false
        if (shouldShowAgeRestriction) {
            showAgeRestriction()
        } else {
            hideAgeRestriction()
        }
    }

    private fun suppressAgeRestriction() {
        shouldShowAgeRestriction = false
        hideAgeRestriction()
    }

    private fun scheduleAutoHide() {
        // Paused playback schedules nothing, so the controls stay up until tapped. Any earlier
        // pending hide is replaced, restarting the five-second countdown.
        if (playing && !touching && visibilityMode !== VisibilityMode.ALWAYS_SHOW) {
            handler.removeMessages(MSG_HIDE_CONTROLS)
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, AUTO_HIDE_DELAY_MILLIS)
        }
    }

    /**
     * Each call restarts the eight-second countdown; when it fires, suppressAgeRestriction hides
     * the overlay and stops later hides from showing it.
     */
    private fun showAgeRestriction() {
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
        getControls().isAgeRestrictionVisible = true
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
        handler.sendEmptyMessageDelayed(MSG_HIDE_AGE_RESTRICTION, AGE_RESTRICTION_DELAY_MILLIS)
    }

    private fun showControls() {
        handler.removeMessages(MSG_HIDE_CONTROLS)
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
        controlsVisible = true
        getControls().isControlsVisible = true
        scheduleAutoHide()
    }

    /**
     * In ALWAYS_HIDE a tap never shows the controls; in ALWAYS_SHOW a tap never hides them.
     */
    private fun toggleControls() {
        if (!controlsVisible) {
            if (visibilityMode === VisibilityMode.AUTO || visibilityMode === VisibilityMode.ALWAYS_SHOW) {
                showControls()
            }
        } else if (visibilityMode !== VisibilityMode.ALWAYS_SHOW) {
            hideControls()
        }
    }

    fun release() {
        getControls().tapListener = null
        getControls().removeInteractionListener(controlsListener)
        handler.removeMessages(MSG_HIDE_CONTROLS)
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
        controls = null
    }

    /**
     * Only acts after suppression; the overlay appears at once only while the controls are hidden,
     * otherwise at the next hide.
     */
    fun restoreAgeRestriction() {
        if (!shouldShowAgeRestriction) {
            shouldShowAgeRestriction = true
            if (!controlsVisible) {
                showAgeRestriction()
            }
        }
    }

    /**
     * Missing keys read as false. Only flags are restored; the view and timers are untouched until
     * the next show, hide or setPlaying call.
     */
    fun restoreState(state: Bundle) {
        shouldShowAgeRestriction = state.getBoolean(STATE_SHOULD_SHOW_AGE_RESTRICTION, false)
        playing = state.getBoolean(STATE_IS_PLAYING, false)
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(STATE_SHOULD_SHOW_AGE_RESTRICTION, shouldShowAgeRestriction)
        outState.putBoolean(STATE_IS_PLAYING, playing)
    }

    fun showControlsIfAllowed() {
        if (visibilityMode === VisibilityMode.AUTO || visibilityMode === VisibilityMode.ALWAYS_SHOW) {
            showControls()
        }
    }

    /**
     * Cancels the pending hide messages.
     */
    fun cancelTimers() {
        handler.removeMessages(MSG_HIDE_CONTROLS)
        handler.removeMessages(MSG_HIDE_AGE_RESTRICTION)
    }

    /**
     * @param playing indicates whether we're currently playing or not
     */
    fun setPlaying(playing: Boolean) {
        // Repeating the current value is ignored. For example, setPlaying(false) in AUTO shows the
        // controls with no auto-hide, since playing is now false.
        if (this.playing != playing) {
            this.playing = playing
            if (playing) {
                shouldShowAgeRestriction = true
                scheduleAutoHide()
            } else {
                if (visibilityMode === VisibilityMode.AUTO || visibilityMode === VisibilityMode.ALWAYS_SHOW) {
                    showControls()
                }
            }
        }
    }

    fun setVisibilityMode(visibilityMode: VisibilityMode) {
        // Switching to AUTO changes nothing on screen; the new mode only affects later taps and
        // playback changes.
        if (this.visibilityMode !== visibilityMode) {
            this.visibilityMode = visibilityMode
            when (visibilityMode) {
                VisibilityMode.ALWAYS_SHOW -> showControls()
                VisibilityMode.ALWAYS_HIDE -> hideControls()
                else -> {}
            }
        }
    }

    enum class VisibilityMode {
        ALWAYS_HIDE,
        ALWAYS_SHOW,
        AUTO
    }

    companion object {
        /**
         * Five seconds before auto-hide and eight seconds for the age overlay.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 5 * 1000L
        private const val AGE_RESTRICTION_DELAY_MILLIS = 8 * 1000L

        private const val STATE_SHOULD_SHOW_AGE_RESTRICTION = "PlayerControlsHelper.shouldShowAgeRestriction"
        private const val STATE_IS_PLAYING = "PlayerControlsHelper.isPlaying"

        /**
         * Message codes sent to handler; handleMessage routes them.
         */
        private const val MSG_HIDE_CONTROLS = 1
        private const val MSG_HIDE_AGE_RESTRICTION = 2
    }
}
