/*
 * Changes the activity window's brightness from vertical scroll events and shows a percentage
 * indicator while in fullscreen. A scroll distance is divided by the measured player height and
 * added to the current window brightness, and the result is applied only if it stays within 0 to
 * 1. A ContentObserver, registered while the view is attached, copies later system brightness
 * changes into the window. Other events track fullscreen and controls visibility, which gate the
 * indicator, and apply the skin colour as a tint.
 */
package tech.galvatix.player.common.presentation.view.component

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import kotlin.math.roundToInt

import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.widget.BrightnessView
import tech.galvatix.player.common.utils.extension.BrightnessUtils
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

class BrightnessComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    brightnessControl: Int,
    private val componentEventManager: ComponentEventManager,
) : FrameLayout(context, attributeSet, defStyle), Tintable, PlayerHolder, VisualComponent, IndicatorComponent,
    PlayerEventListener, InternalPlayerEventListener {

    override lateinit var playerController: IPlayerController

    override val playerEvents: IntArray = intArrayOf(
        4,
        26,
        27,
        24,
        25
    )

    override val componentEvents: IntArray = intArrayOf(
        100025,
        100028
    )

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    private val cResolver: ContentResolver = context.contentResolver

    /**
     * Null when the context is not an Activity; every brightness change then does nothing.
     */
    private val window: Window? = (context as? Activity)?.window

    /**
     * Height from the last measure pass; it stays 0 until measured, which blocks all scroll-driven
     * changes.
     */
    private var playerHeight = 0
    private var isFullscreen: Boolean = false
    private var isHideIndicatorWithControls = false
    private var isControlsShow = false
    /**
     * On each system brightness change this copies the system value into the window, which also
     * shows the indicator when allowed.
     */
    private val systemBrightnessObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            setWindowBrightnessAsSystemBrightness()
        }
    }

    private val brightnessView: BrightnessView? by bindView(R.id.uma_brightness_view)
    private val touchableView: View? by bindView(R.id.uma_touchable_view)

    /**
     * When false, both tint and the indicator are skipped.
     */
    private val hasIndicator: Boolean = BrightnessUtils.hasIndicator(brightnessControl)

    init {
        inflate(context, R.layout.uma_component_brightness_control, this)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            26 -> isFullscreen = true
            27 -> fullscreenOff()
            24 -> isControlsShow = true
            25 -> isControlsShow = false
            // Reads an Appearance from key 20; if there is no skin colour, nothing is tinted.
            4 -> {
                val appearance = data?.get(20) as? Appearance
                appearance?.skinColor?.let {
                    tint(it)
                }
            }
            100025 -> onVerticalScroll(data)
            100028 -> brightnessView?.hide()
        }
    }

    /**
     * Registered here and removed in onDetachedFromWindow, so the observer lives only while the
     * view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            false,
            systemBrightnessObserver
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun tint(color: Int) {
        if (hasIndicator) {
            brightnessView?.setColor(color)
        }
    }

    override fun doNotShowIndicatorWithControls() {
        isHideIndicatorWithControls = true
    }

    /**
     * Acts only when the touch position at key 14 lies within 0..width of touchableView, so
     * scrolls outside that area are ignored; the distance is read from key 13.
     */
    private fun onVerticalScroll(data: EventBundle?) {
        val scrollPosition = data?.get(14) as? Float
        if (scrollPosition != null &&
            touchableView?.width?.toFloat()?.let { width ->
                scrollPosition in 0f..width
            } == true
        ) {
            val distance = data?.get(13) as? Float
            distance?.let { setBrightness(it) }
        }
    }

    /**
     * Hides the indicator on leaving fullscreen, since it is only shown there.
     */
    private fun fullscreenOff() {
        brightnessView?.hide()
        isFullscreen = false
    }

    /**
     * The guard keeps changeWindowsBrightness from dividing by a zero height.
     */
    private fun setBrightness(distance: Float) {
        if (playerHeight != 0) { // < если playerHeight не задва, тачи не сработают ни разу
            changeWindowsBrightness(distance)
        }
    }

    private fun setWindowBrightness(brightness: Float) {
        window?.let {
            val windowLayoutParams = it.attributes
            // Values outside 0..1 are dropped, not clamped, so a scroll past either end leaves
            // brightness unchanged and shows no hint.
            if (brightness >= 0f && brightness <= 1f) {
                windowLayoutParams.screenBrightness = brightness
                it.attributes = windowLayoutParams
                showHint(brightness)
            }
        }
    }

    private fun changeWindowsBrightness(distance: Float) {
        window?.let {
            // Example: with playerHeight 1000 and current brightness 0.5, a distance of 100 gives
            // 0.6, while -600 gives -0.1, which is dropped.
            val currentBrightness = getBrightness(it.attributes.screenBrightness)
            setWindowBrightness(currentBrightness + distance / playerHeight)
        }
    }

    private fun setWindowBrightnessAsSystemBrightness() {
        setWindowBrightness(getFloatSystemBrightness())
    }

    private fun showHint(brightness: Float) {
        if (isShowIndicator()) {
            componentEventManager.notify(100029)
            // Converts 0..1 to a rounded percentage; e.g. 0.456 becomes 46.
            val newBrightnessInfo = brightness * 100
            brightnessView?.setIndicator(newBrightnessInfo.roundToInt())
        }
    }

    /**
     * A window with no override holds the platform's negative default, so it falls back to 0.5 in
     * automatic mode, or to the system setting otherwise.
     */
    private fun getBrightness(brightness: Float): Float {
        return when {
            brightness > 0 -> brightness
            isAutomaticBrightnessMode() -> AVERAGE_BRIGHTNESS
            else -> getFloatSystemBrightness()
        }
    }

    /**
     * A missing setting counts as automatic because the default passed is the automatic constant.
     */
    private fun isAutomaticBrightnessMode(): Boolean {
        return Settings.System.getInt(
            cResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    }

    /**
     * Scales the 0–255 setting to 0..1, using 128 when unset; e.g. 128 gives about 0.502.
     */
    private fun getFloatSystemBrightness(): Float {
        return Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, AVERAGE_SYSTEM_BRIGHTNESS) / MAX_SYSTEM_BRIGHTNESS_F
    }

    /**
     * The indicator shows only in fullscreen with an indicator enabled; after
     * doNotShowIndicatorWithControls, it also requires the controls to be hidden.
     */
    private fun isShowIndicator(): Boolean {
        return isFullscreen &&
            hasIndicator &&
            (isHideIndicatorWithControls && !isControlsShow || !isHideIndicatorWithControls)
    }

    private companion object {
        const val AVERAGE_BRIGHTNESS = 0.5F
        const val AVERAGE_SYSTEM_BRIGHTNESS = 128
        const val MAX_SYSTEM_BRIGHTNESS_F = 255.0F
    }
}
