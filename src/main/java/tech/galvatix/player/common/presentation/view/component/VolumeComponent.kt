/*
 * Turns vertical scroll gestures into volume changes, either of the player's own volume or of the
 * system music stream, depending on volumeControl. A scroll arrives as component event 100025 with
 * a distance under key 13 and an x position under key 14. onVerticalScroll keeps it only when x
 * lies in the band at the right edge that is as wide as touchableView, and setVolume scales the
 * distance by the measured height. Fullscreen and controls events set flags that isShowIndicator
 * combines to decide whether the percent hint is shown. Nothing changes until onMeasure has stored
 * a nonzero height.
 */
package tech.galvatix.player.common.presentation.view.component

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.widget.VolumeView
import tech.galvatix.player.common.utils.extension.VolumeUtils
import tech.galvatix.player.common.utils.extension.lazy.bindView
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.pub.view.Tintable
import tech.galvatix.player.uma.model.InternalPlayerEventListener
import kotlin.math.roundToInt

class VolumeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    volumeControl: Int,
    private val componentEventManager: ComponentEventManager,
) : FrameLayout(context, attrs, defStyleAttr), Tintable, PlayerHolder, VisualComponent, IndicatorComponent,
    PlayerEventListener, InternalPlayerEventListener {

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override lateinit var playerController: IPlayerController

    private val volumeView by bindView<VolumeView>(R.id.uma_volume_view)
    private val touchableView by bindView<View>(R.id.uma_touchable_view)

    /**
     * Flag means that volume component has indicator:
     * If it's false then the indicator is neither tinted nor shown
     */
    private val hasIndicator: Boolean = VolumeUtils.hasIndicator(volumeControl)

    /** Means that component is about system volume */
    private val hasSystemVolumeControl = VolumeUtils.hasSystemVolume(volumeControl)

    /** Player view height to calculate how much write about volume in percents */
    private var playerHeight = 0

    /**
     * Set by event 26 and cleared by fullscreenOff; hints appear only while it is true, and it
     * also selects the AudioManager flags.
     */
    private var isFullscreen = false

    private var isControlsShow = false

    private var isHideIndicatorWithControls = false

    private var isSystemVolumeFixed = false

    /**
     * Scroll distance in pixels that is collected while it is still too small to round to one
     * system volume step; it is reset to zero after each step attempt.
     */
    private var totalDistance: Float = 0f

    override val playerEvents = intArrayOf(
        4,
        26,
        27,
        24,
        25,
    )

    override val componentEvents = intArrayOf(
        100025,
        100029
    )

    init {
        View.inflate(context, R.layout.uma_component_volume_control, this)
    }

    override fun onEvent(eventName: Int, data: EventBundle?) {
        when (eventName) {
            // Appearance update
            4 -> {
                // Key 20 is read as an Appearance; a missing value or a value of another type
                // leaves the current tint unchanged.
                val skin = data?.get(20) as? Appearance
                skin?.skinColor?.let { tint(it) }
            }
            // Fullscreen entered
            26 -> {
                isFullscreen = true
            }
            // Controls shown / hidden
            24 -> isControlsShow = true
            25 -> isControlsShow = false
            // Fullscreen exited
            27 -> {
                fullscreenOff()
            }
            // Hide indicators
            100029 -> {
                volumeView?.hide()
            }
            // Vertical scroll gesture
            100025 -> onVerticalScroll(data)
        }
    }

    override fun tint(@ColorInt color: Int) {
        if (hasIndicator) volumeView?.setColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the height from the parent's spec, which setVolume divides distances by; it stays
        // zero until the first measure pass.
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun doNotShowIndicatorWithControls() {
        isHideIndicatorWithControls = true
    }

    private fun onVerticalScroll(data: EventBundle?) {
        val xCord = data?.get(14) as? Float ?: return
        val touchableView = touchableView ?: return
        // The accepted x range runs from the width minus touchableView's width up to the full
        // width, for example 900 to 1080 for widths of 1080 and 180; a missing or non-Float key 14
        // drops the event.
        val minX = width - touchableView.width
        val maxX = width
        val isGood = xCord in minX.toFloat()..maxX.toFloat()
        if (isGood) {
            val distance = data?.get(13) as? Float ?: return
            setVolume(distance)
        }
    }

    private fun fullscreenOff() {
        // The indicator is hidden before the flag is cleared, so no hint stays on screen after
        // leaving fullscreen, and isShowIndicator blocks new ones.
        volumeView?.hide()
        isFullscreen = false
    }

    /**
     * Changes volume according to [distance]:
     * - Positive value increases volume
     * - Negative value decreases volume
     */
    fun setVolume(distance: Float) {
        // Both paths divide by the height, so scrolls are ignored before the first measure.
        if (playerHeight == 0) {
            return
        }
        if (hasSystemVolumeControl) {
            setSystemVolume(distance)
        } else {
            setPlayerVolume(distance)
        }
    }

    /**
     * Sets and shows player volume by [distance].
     * The shown value is in percents
     */
    private fun setPlayerVolume(distance: Float) {
        // Distance is taken as a fraction of the player height: volume 0.5 with a distance of 100
        // and a height of 1000 becomes 0.6, shown as 60.
        val volume = playerController.volume + distance / playerHeight
        playerController.volume = volume
        val volumePercent = (playerController.volume * 100).toInt()
        showHint(volumePercent)
    }

    /**
     * Shows hint about [volume]
     *
     * @param volume shown in percents
     */
    private fun showHint(volume: Int) {
        if (isShowIndicator()) {
            componentEventManager.notify(100028)
            volumeView?.setIndicator(volume)
        }
    }

    /**
     * Calculates each touch movement in total and if is value enough to change it system volume
     * otherwise saves value
     */
    private fun setSystemVolume(distance: Float) {
        // Without an AudioManager, with a stream that reports no levels, or with a fixed volume,
        // the distance falls back to the player volume path.
        val audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager == null) {
            setPlayerVolume(distance)
            return
        }
        val volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isSystemVolumeFixed = audioManager.isVolumeFixed
        }
        if (volumeMax == 0 || isSystemVolumeFixed) {
            setPlayerVolume(distance)
            return
        }
        // Pixels per system step, by integer division: a height of 1000 with 15 levels gives 66.
        val sensitivity = playerHeight / volumeMax
        val volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The stored total, not the current distance, decides the step. A total of 40 gives 40 /
        // 66, which rounds to 1, so the stream goes up one level; a total of 20 rounds to 0 and
        // only accumulates. When a step is taken, the current distance is dropped rather than
        // added.
        val needChangeVolumeLevel = (totalDistance / sensitivity).roundToInt()
        if (needChangeVolumeLevel == 0) {
            totalDistance += distance
        } else {
            val volume = volumeCurrent + needChangeVolumeLevel
            // A target above the maximum or below zero leaves the stream unchanged, but the total
            // is still reset below.
            if (volume > volumeMax || volume < 0) {
                // It doesn't change volume
            } else {
                setSystemVolume(audioManager, volume, volumeMax)
            }
            totalDistance = 0f
        }
    }

    private fun setSystemVolume(audioManager: AudioManager, volume: Int, volumeMax: Int) {
        // Integer percent of the maximum: level 7 of 15 gives 700 / 15 = 46.
        val percentVolume = volume * 100 / volumeMax
        // In fullscreen with an indicator, the component's own hint replaces the system volume UI;
        // otherwise FLAG_SHOW_UI is used.
        val flags = when {
            isFullscreen && hasIndicator -> AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            else -> AudioManager.FLAG_SHOW_UI
        }
        showHint(percentVolume)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags)
    }

    private fun isShowIndicator(): Boolean {
        // Requires fullscreen and an indicator; when hiding with controls has been requested, the
        // controls must also be hidden.
        return isFullscreen
            && hasIndicator
            && (isHideIndicatorWithControls && !isControlsShow || !isHideIndicatorWithControls)
    }
}
