/*
 * Keeps one control panel that matches the current content. Each event 4 that carries Content
 * replaces the panel: ControlPanelHls for live content, ControlPanelVod otherwise. The old panel
 * is unregistered through unregisterFun and the new one is registered through registerFun. Config
 * values, the skin color and the fullscreen flag are passed in only when a panel is built. Ids
 * from event 10023 are held until the next panel is built, replayed to it once and then cleared.
 */
package tech.galvatix.player.common.presentation.view.component.controlpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.InternalPlayerEventListener

internal class MobileControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: UmaConfig,
    private val componentEventManager: ComponentEventManager,
    private val isPipComponentExist: Boolean,
    private val registerFun: (Component) -> Unit,
    private val unregisterFun: (Component) -> Unit,
) : FrameLayout(context, attrs, defStyleAttr), PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    override lateinit var playerController: IPlayerController

    override val playerEvents = intArrayOf(
        4,
        26,
        27
    )

    override val componentEvents = intArrayOf(10023)

    override fun onEvent(eventName: Int, data: EventBundle?) {
        when (eventName) {
            // Appearance and content update
            4 -> {
                // A color from config, or from the first Appearance received, is kept, and later
                // appearance colors are ignored. It is set before attachControlPanel so the new
                // panel is tinted with it.
                if (color == null) {
                    color = (data?.get(20) as? Appearance)?.skinColor
                }
                val isLive = (data?.get(1) as? Content)?.isLive
                // Event 4 without a Content under key 1 leaves the current panel in place.
                if (isLive != null) {
                    attachControlPanel(isLive = isLive)
                }
            }

            // Fullscreen entered / exited
            26 -> isFullscreen = true
            // Both fullscreen flags reach only panels built afterwards; the current panel is not
            // updated here.
            27 -> isFullscreen = false
            // Ids forwarded to the attached panel
            10023 -> {
                idsBundle = data
            }
        }
    }

    /**
     * Read once from config at construction.
     */
    private val hideTime = config.controlPanelHideTime
    private val hasQuickSeek = config.hasQuickSeek
    private val hasFullscreen = config.hasFullscreen
    private var isQualityButtonEnabled = config.hasQualityButton
    private var isPipButtonEnabled = config.hasPipButton
    private var endScreen = config.endScreen
    private var color: Int? = config.skinColor
    private var isFullscreen = false
    private var panel: BaseControlPanel? = null
    private var idsBundle: EventBundle? = null
    private fun attachControlPanel(isLive: Boolean) {
        // Unregistering first means at most one panel built here is registered at a time.
        unregisterPanel()
        // The PiP button is offered only when config enables it and a PiP component exists.
        panel = if (isLive) {
            ControlPanelHls(
                context = context,
                showEndScreenScreen = endScreen,
                animationTime = hideTime,
                isPipButtonEnabled = isPipButtonEnabled && isPipComponentExist,
                hasFullscreen = hasFullscreen,
                isFullscreen = isFullscreen,
                isQualityButtonEnabled = isQualityButtonEnabled,
                componentEventManager = componentEventManager,
            )
        } else {
            ControlPanelVod(
                context = context,
                animationTime = hideTime,
                showEndScreenScreen = endScreen,
                isPipButtonEnabled = isPipButtonEnabled && isPipComponentExist,
                isQualityButtonEnabled = isQualityButtonEnabled,
                hasQuickSeek = hasQuickSeek,
                hasFullscreen = hasFullscreen,
                isFullscreen = isFullscreen,
                componentEventManager = componentEventManager,
            )
        }.also {
            color?.let(it::tint)
            registerFun(it)
            // The buffered ids, possibly null, go to the new panel and are then cleared so they
            // are replayed only once.
            it.onEvent(10023, idsBundle)
            idsBundle = null
        }
    }

    private fun unregisterPanel() {
        panel?.let { unregisterFun(it) }
        panel = null
    }
}
