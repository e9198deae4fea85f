// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.data.repository.UmaExoPlayerListenerImpl
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl
import tech.galvatix.player.common.presentation.receiver.UmaFragmentLifecycleListener
import tech.galvatix.player.common.presentation.view.component.AgeRestrictionComponent
import tech.galvatix.player.common.presentation.view.component.BrightnessComponent
import tech.galvatix.player.common.presentation.view.component.VolumeComponent
import tech.galvatix.player.common.presentation.view.component.controlpanel.BaseControlPanel
import tech.galvatix.player.common.presentation.view.component.controlpanel.GestureComponent
import tech.galvatix.player.common.presentation.view.component.controlpanel.MobileControlPanel
import tech.galvatix.player.common.presentation.view.component.fullscreen.FullscreenResolver
import tech.galvatix.player.common.presentation.view.component.pip.PipComponentResolver
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.uma.DefaultProvider
import tech.galvatix.player.uma.model.InternalPlayerEventListener

/**
 * The player: a video surface with the default components (gestures, control panel, fullscreen,
 * picture-in-picture, swipe volume and brightness as the config asks, age badge) and the app's own
 * components laid over it, playing through UmaExoPlayer.
 *
 * Player events: 4 content loaded (key 1 Content, key 20 Appearance), 9 first frame, 11 play,
 * 12 pause, 21 PiP refused, 24/25 controls shown/hidden, 26/27 fullscreen entered/left,
 * 28 error (key 2 UmaErrorType).
 */
class UmaPlayerFragment : Fragment(), IMobileUmaPlayerView {

    private var config: UmaConfig = UmaConfig.default()
    private var externalComponents: List<Component> = emptyList()

    private val eventManager = EventManager()
    private val componentEventManager = ComponentEventManager()
    private val lifecycleListener = UmaFragmentLifecycleListener(componentEventManager)
    private val provider = DefaultProvider()
    private val controller = Controller()
    private val pipController = object : PipController {
        override fun pipHide() = componentEventManager.notify(10014)
    }

    private var container: FrameLayout? = null
    private var surface: SurfaceView? = null
    private var player: UmaExoPlayer? = null
    private var isFullscreen: Boolean? = null
    private var isControlVisible: Boolean? = false
    private var contentBundle: EventBundle? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val surfaceView = SurfaceView(context)
        surface = surfaceView
        player?.setVideoSurfaceView(surfaceView)
        return FrameLayout(context).also {
            container = it
            it.addView(surfaceView, FrameLayout.LayoutParams(MATCH, MATCH))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        // 10019/10020 come from the control panel when a tap shows or hides it.
        componentEventManager.subscribe(this, intArrayOf(10019, 10020)) { event, _ ->
            eventManager.notify(if (event == 10019) 24 else 25)
        }
        val pip = PipComponentResolver.getComponent(context, config, eventManager, componentEventManager)
        val components = listOfNotNull(
            GestureComponent(context, componentEventManager = componentEventManager),
            MobileControlPanel(
                context,
                config = config,
                componentEventManager = componentEventManager,
                isPipComponentExist = pip != null,
                registerFun = ::registerComponent,
                unregisterFun = ::unregisterComponent
            ),
            FullscreenResolver.getFullscreenComponent(
                context,
                view,
                eventManager,
                PlayerPreferencesImpl.newInstance(context),
                config.fullscreenRequireFun
            ),
            pip,
            config.volumeControl.takeIf { it != 0 }?.let {
                VolumeComponent(context, volumeControl = it, componentEventManager = componentEventManager)
            },
            config.brightnessControl.takeIf { it != 0 }?.let {
                BrightnessComponent(context, brightnessControl = it, componentEventManager = componentEventManager)
            },
            AgeRestrictionComponent(context)
        ) + externalComponents
        components.forEach(::registerComponent)
        // Content loaded before the view existed reaches the components now.
        contentBundle?.let { eventManager.notify(4, it) }
    }

    private fun registerComponent(component: Component) {
        val container = container ?: return
        if (component is VisualComponent && component is View) {
            if (component is BaseControlPanel) {
                // Directly above the gesture layer, so the panel gets touches first.
                val gesture = (0 until container.childCount).firstOrNull { container.getChildAt(it) is GestureComponent }
                container.addView(component, (gesture ?: container.childCount - 1) + 1, component.frameLayoutParams)
            } else {
                container.addView(component, component.frameLayoutParams)
            }
        }
        if (component is PlayerHolder) {
            component.playerController = controller
        }
        if (component is PlayerEventListener) {
            eventManager.subscribe(component, component.playerEvents, component::onEvent)
        }
        if (component is InternalPlayerEventListener) {
            componentEventManager.subscribe(component, component.componentEvents, component::onEvent)
        }
    }

    private fun unregisterComponent(component: Component) {
        eventManager.unsubscribe(component)
        componentEventManager.unsubscribe(component)
        if (component is View) {
            container?.removeView(component)
        }
    }

    override fun getPlayerController(): IPlayerController = controller

    override fun getPipController(): PipController = pipController

    private fun controlPanel(): BaseControlPanel? {
        val container = container ?: return null
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<BaseControlPanel>().firstOrNull()
    }

    override fun isFullscreen(): Boolean = controlPanel()?.isFullscreen() ?: false

    override fun setFullscreen(isFullscreen: Boolean) {
        if (this.isFullscreen != isFullscreen) {
            // Without a panel (no content loaded yet) the request is dropped.
            controlPanel()?.let {
                it.onFullscreenChangedByDeveloper()
                this.isFullscreen = isFullscreen
            }
        }
    }

    override fun setControlVisible(isVisible: Boolean) {
        val container = container ?: return
        if (isControlVisible != isVisible) {
            isControlVisible = isVisible
            // The video surface stays; every layer over it is shown or hidden.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child !== surface) {
                    child.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                }
            }
            eventManager.notify(if (isVisible) 24 else 25)
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleListener.notifyOnStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener.notifyOnResume()
    }

    override fun onPause() {
        lifecycleListener.notifyOnPause()
        super.onPause()
    }

    override fun onStop() {
        lifecycleListener.notifyOnStop()
        super.onStop()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        lifecycleListener.notifyOnPipModeChanged(isInPictureInPictureMode)
    }

    override fun onDestroyView() {
        lifecycleListener.notifyOnDestroyView()
        container = null
        surface = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        controller.release()
        super.onDestroy()
    }

    private inner class Controller : IPlayerController, Provider.ProviderLoadDataCallback, ExoPlayerErrorCallback {

        private var startPosition = 0L

        override var volume: Float
            get() = player?.volume ?: 1f
            set(value) {
                player?.volume = value.coerceIn(0f, 1f)
            }

        private fun player(): UmaExoPlayer = player ?: requireContext().let { context ->
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
            UmaExoPlayer(
                context,
                bandwidthMeter,
                DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()),
                MediaSourceHelperImpl(context, config.providerConfig.headers),
                UmaExoPlayerListenerImpl(eventManager, componentEventManager),
                componentEventManager,
                this
            ).also {
                it.qualityNameVariant = config.qualityNameVariant
                surface?.let(it::setVideoSurfaceView)
                player = it
            }
        }

        override fun load(inputContent: InputContent, startPosition: Long) {
            this.startPosition = startPosition
            provider.load(inputContent, config.providerConfig, this)
        }

        override fun onProviderDataFetched(provider: Provider) {
            val content = provider.content ?: return
            val bundle = EventBundle().apply {
                put(1, content)
                put(20, provider.appearance)
            }
            contentBundle = bundle
            eventManager.notify(4, bundle)
            player().prepare(listOf(content), config.playWhenReady, startPosition.takeIf { it > 0 })
        }

        override fun onProviderDataFetchError(error: UmaErrorType) = onFetchError(error)

        override fun onFetchError(error: UmaErrorType) {
            eventManager.notify(28, EventBundle().apply { put(2, error) })
        }

        override fun hasExoPlayerErrorBeenProcessed() = false

        override fun play() {
            player?.setPlayWhenReady(true, true)
        }

        override fun pause() {
            player?.setPlayWhenReady(false, true)
        }

        override fun release() {
            provider.release()
            player?.release()
            player = null
        }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        @JvmStatic
        fun newInstance(config: UmaConfig, components: List<Component>): IMobileUmaPlayerView =
            UmaPlayerFragment().also {
                it.config = config
                it.externalComponents = components
            }
    }
}
