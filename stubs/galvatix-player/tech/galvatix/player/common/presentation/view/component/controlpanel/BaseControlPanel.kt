// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.presentation.view.component.controlpanel

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.InternalPlayerEventListener

/**
 * The bar at the bottom of the video: play/pause, picture-in-picture and fullscreen buttons. A tap on
 * the video (component event 10011) shows or hides it and reports that as 10019 (shown) or 10020 (hidden).
 */
abstract class BaseControlPanel(
    context: Context,
    private val componentEventManager: ComponentEventManager,
    isPipButtonEnabled: Boolean,
    hasFullscreen: Boolean,
    private var isFullscreen: Boolean
) : LinearLayout(context), VisualComponent, PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    override lateinit var playerController: IPlayerController

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)

    // Play requested, paused, fullscreen entered, fullscreen left.
    override val playerEvents = intArrayOf(11, 12, 26, 27)

    // A tap on the video.
    override val componentEvents = intArrayOf(10011)

    private var isPlaying = false
    private val playPause = button(android.R.drawable.ic_media_play) {
        if (isPlaying) playerController.pause() else playerController.play()
    }

    init {
        orientation = HORIZONTAL
        if (isPipButtonEnabled) {
            button(android.R.drawable.ic_menu_crop) { componentEventManager.notify(10013) }
        }
        if (hasFullscreen) {
            button(android.R.drawable.ic_menu_zoom) { onFullscreenChangedByDeveloper() }
        }
    }

    fun isFullscreen() = isFullscreen

    /**
     * Asks the fullscreen component to switch, with the orientation to take (key 19): landscape into
     * fullscreen, portrait out of it. It answers with event 26 or 27.
     */
    fun onFullscreenChangedByDeveloper() {
        val orientation = if (isFullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        componentEventManager.notify(10010, EventBundle().apply { put(19, orientation) })
    }

    fun tint(color: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? ImageButton)?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    override fun onEvent(eventName: Int, data: EventBundle?) {
        when (eventName) {
            11, 12 -> {
                isPlaying = eventName == 11
                playPause.setImageResource(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
            }
            26 -> isFullscreen = true
            27 -> isFullscreen = false
            10011 -> {
                visibility = if (visibility == VISIBLE) INVISIBLE else VISIBLE
                componentEventManager.notify(if (visibility == VISIBLE) 10019 else 10020)
            }
        }
    }

    private fun button(icon: Int, onClick: () -> Unit) = ImageButton(context).also {
        it.setImageResource(icon)
        it.setBackgroundColor(0)
        it.setOnClickListener { onClick() }
        addView(it)
    }
}

/** The panel for live streams. */
class ControlPanelHls(
    context: Context,
    showEndScreenScreen: Int,
    animationTime: Long,
    isPipButtonEnabled: Boolean,
    hasFullscreen: Boolean,
    isFullscreen: Boolean,
    isQualityButtonEnabled: Boolean,
    componentEventManager: ComponentEventManager
) : BaseControlPanel(context, componentEventManager, isPipButtonEnabled, hasFullscreen, isFullscreen)

/** The panel for recorded video. */
class ControlPanelVod(
    context: Context,
    animationTime: Long,
    showEndScreenScreen: Int,
    isPipButtonEnabled: Boolean,
    isQualityButtonEnabled: Boolean,
    hasQuickSeek: Boolean,
    hasFullscreen: Boolean,
    isFullscreen: Boolean,
    componentEventManager: ComponentEventManager
) : BaseControlPanel(context, componentEventManager, isPipButtonEnabled, hasFullscreen, isFullscreen)
