/*
 * Builds and places the mobile player's UI and service components, and exposes fullscreen and
 * control-visibility switches to the host. getConcatenatedComponents and getExternalComponents put
 * together the component lists: config-driven defaults come first, then caller components.
 * addVisualComponent decides where each view goes in the shared componentContainer.
 * setControlVisible and setFullscreen later act on those same children, so the placement rules and
 * the visibility filter in notControlComponents must stay in step.
 */
package tech.galvatix.player.pub.component

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.presentation.view.component.AgeRestrictionComponent
import tech.galvatix.player.common.presentation.view.component.BrightnessComponent
import tech.galvatix.player.common.presentation.view.component.IndicatorComponent
import tech.galvatix.player.common.presentation.view.component.PackshotView
import tech.galvatix.player.common.presentation.view.component.QualityComponent
import tech.galvatix.player.common.presentation.view.component.TopContainerComponent
import tech.galvatix.player.common.presentation.view.component.UmaMessageView
import tech.galvatix.player.common.presentation.view.component.VolumeComponent
import tech.galvatix.player.common.presentation.view.component.controlpanel.BaseControlPanel
import tech.galvatix.player.common.presentation.view.component.controlpanel.GestureComponent
import tech.galvatix.player.common.presentation.view.component.controlpanel.MobileControlPanel
import tech.galvatix.player.common.presentation.view.component.fullscreen.FullscreenResolver
import tech.galvatix.player.common.presentation.view.component.pip.PipComponentResolver
import tech.galvatix.player.common.presentation.view.component.umaplayerview.UmaPlayerView
import tech.galvatix.player.components.HeadphoneUnpluggedListenerComponent
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.components.mediasession.MediaSessionResolverComponent
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.statistic.StatisticHolder

class MobileComponentController internal constructor(
    context: Context,
    umaExoPlayer: UmaExoPlayer,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playbackParamsHolder: PlaybackParamsHolder,
    errorLoggerComponent: ErrorLoggerComponent,
    componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val playerController: IPlayerController,
    private val playerPreferences: PlayerPreferences
) : BaseComponentController(
    context,
    umaExoPlayer,
    componentContainer,
    statisticHolder,
    playerController,
    componentEventManager,
    eventManager,
    playbackParamsHolder,
    errorLoggerComponent
) {

    /**
     * Set only by setFullscreen, and only when a control panel exists; isFullscreen() asks the
     * panel instead of reading this field.
     */
    private var isFullscreen: Boolean? = null
    /**
     * Starts as null, so the first setControlVisible call is always applied.
     */
    private var isControlVisible: Boolean? = null
    /**
     * Pauses playback when event id 11 arrives; all other ids are ignored.
     */
    private val pipEventListener = EventListener { eventId: Int, _: EventBundle ->
        when (eventId) {
            11 -> playerController.pause()
        }
    }
    private val mainEventListener = MainEventListener(context)

    init {
        // Subscribes the listener for event id 11 as soon as the controller is built, before any
        // component is added.
        playerController.subscribe(mainEventListener, 11)
    }

    /**
     * Где:
     * * **true** - плеер в полноэкранном режиме;
     * * **false** - не в полноэкранном режиме.
     * * **null** - если компонент полноэкранного режима пока что не был определён.
     */
    fun isFullscreen(): Boolean? {
        // Takes the fullscreen state from the first BaseControlPanel child, so it stays null until
        // a panel has been added.
        return componentContainer.children.filterIsInstance<BaseControlPanel>()
            .firstOrNull()?.isFullscreen()
    }

    /**
     * Does nothing for null or for a value equal to the last applied one. The value is not passed
     * to the panel; onFullscreenChangedByDeveloper is only told that a change happened.
     */
    fun setFullscreen(boolean: Boolean?) {
        if (boolean != null && isFullscreen != boolean) {
            componentContainer.children.filterIsInstance<BaseControlPanel>().firstOrNull()
                ?.let { controlPanel ->
                    controlPanel.onFullscreenChangedByDeveloper()
                    // Stored only after the panel is notified, so a call made before any panel
                    // exists is not remembered and can be repeated later.
                    isFullscreen = boolean
                }
        }
    }

    fun isControlVisible(): Boolean? {
        return isControlVisible
    }

    /**
     * Null and repeated values are no-ops, so calling setControlVisible(false) twice changes views
     * only once.
     */
    fun setControlVisible(boolean: Boolean?) {
        if (boolean != null && isControlVisible != boolean) {
            this.isControlVisible = boolean
            // INVISIBLE rather than GONE keeps the hidden views' layout space, so the container
            // does not re-layout.
            val visibility = if (boolean) View.VISIBLE else View.INVISIBLE
            // Only control views are toggled; the player surface, packshot, message view and age
            // restriction stay as they are.
            componentContainer.children.filter { view -> notControlComponents(view) }.forEach {
                it.visibility = visibility
            }
        }
    }

    /**
     * Control panels go into the container's child order, while age restriction and title views go
     * into the top container.
     */
    override fun addVisualComponent(component: VisualComponent) {
        val layoutParams = component.frameLayoutParams
        if (component is BaseControlPanel) {
            // With no GestureComponent, -2 + 1 gives -1, which makes addView append the panel at
            // the end.
            var indexToAdd = ALMOST_LAST_INDEX
            componentContainer.children.filterIsInstance<GestureComponent>().firstOrNull()
                ?.let {
                    // Puts the panel directly above the gesture layer, so the panel receives
                    // touches first.
                    indexToAdd = componentContainer.indexOfChild(it)
                }
            componentContainer.addView((component as View), indexToAdd + 1, layoutParams)
        } else if (component is AgeRestrictionComponent || component is TitleComponent) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // If no TopContainerComponent child exists yet, the age restriction or title view is
            // silently dropped, so the top container must be added first.
            val topLayout = componentContainer.children.firstOrNull { child ->
                child is TopContainerComponent
            } as? ViewGroup
            topLayout?.addView(component as View, params)
        } else {
            super.addVisualComponent(component)
        }
    }

    /**
     * True for views that setControlVisible may hide; add a type here to keep it visible when
     * controls hide.
     */
    private fun notControlComponents(view: View): Boolean {
        return (view !is UmaPlayerView
            && view !is PackshotView
            && view !is UmaMessageView
            && view !is AgeRestrictionComponent)
    }

    /**
     * Defaults are built only for an UmaConfig; for any other BaseUmaConfig, only the external
     * components are returned. Default components come before external ones, so views from the
     * defaults are added first.
     */
    override fun getConcatenatedComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component> {
        val components = mutableListOf<Component>()
        val generatedComponents = if (config is UmaConfig) {
            getDefaultComponents(config).also {
                components.addAll(it)
            }
        } else {
            null
        }
        components.addAll(externalComponents)
        // Runs after both lists are known, because a caller-supplied TitleComponent changes how
        // the default indicators behave.
        checkTitleAndHideIndicators(externalComponents, generatedComponents)
        return components
    }

    /**
     * A minimal set: the player view (built as if no PiP component exists), keep-awake, headphone,
     * top container and age restriction, followed by the caller's components; null entries are
     * dropped.
     */
    override fun getExternalComponents(externalComponents: List<Component>): List<Component> {
        val components = mutableListOf<Component>()
        val defaultExternalComponents: List<Component?> = listOf(
            getUmaPlayerViewComponent(false),
            awakeComponent,
            headphoneUnpluggedListenerComponent,
            topContainerComponent,
            ageRestrictionComponent
        )
        components.addAll(defaultExternalComponents.filterNotNull())
        components.addAll(externalComponents)
        return components
    }

    /**
     * PiP is resolved first because both the player view and the control panel need to know
     * whether a PiP component exists.
     */
    private fun getDefaultComponents(config: UmaConfig): List<Component> {
        val pipComponent = getPipComponent(config)
        val isPipComponentExistInMobileControl = pipComponent != null

        val components: List<Component?> = listOf(
            getUmaPlayerViewComponent(isPipComponentExistInMobileControl),
            loaderComponent,
            getPackshotViewComponent(config),
            gestureComponent,
            getMobileControlPanel(config, isPipComponentExistInMobileControl),
            topContainerComponent,
            ageRestrictionComponent,
            getVolumeComponent(config),
            getBrightnessComponent(config),
            getQualityComponent(config),
            umaMessageViewComponent,
            getFullscreenComponent(config),
            awakeComponent,
            controlsVisibilityListenerComponent,
            mediaSessionComponent,
            pipComponent,
            headphoneUnpluggedListenerComponent,
            playbackParamsHolderComponent,
            errorLoggerComponent
        )
        // filterNotNull keeps the list order, so components switched off by config leave no gaps.
        return components.filterNotNull()
    }

    private fun getQualityComponent(config: UmaConfig): QualityComponent? {
        // A null hasQualityButton counts as false.
        return if (config.hasQualityButton == true) {
            QualityComponent(context, qualityNameVariant = config.qualityNameVariant)
        } else {
            null
        }
    }

    /**
     * Any of the passed values may decide the result, including null when the resolver provides no
     * component.
     */
    private fun getFullscreenComponent(config: UmaConfig): Component? {
        return FullscreenResolver.getFullscreenComponent(
            context,
            componentContainer,
            eventManager,
            playerPreferences,
            config.fullscreenRequireFun
        )
    }

    private fun getMobileControlPanel(
        config: UmaConfig,
        isPipComponentExistInControlPanel: Boolean
    ): MobileControlPanel {
        // The register and unregister references let the panel add and remove its own nested
        // components through this controller.
        return MobileControlPanel(
            context,
            config = config,
            componentEventManager = componentEventManager,
            isPipComponentExistInControlPanel = isPipComponentExistInControlPanel,
            registerComponent = this::registerComponent,
            unregisterComponent = this::unregisterComponent
        )
    }

    private fun getGestureComponent(): GestureComponent {
        return GestureComponent(context, componentEventManager = componentEventManager)
    }

    private fun getVolumeComponent(config: UmaConfig): VolumeComponent? {
        // A value of 0 turns volume control off and returns null; any other value is passed to the
        // component unchanged.
        return config.volumeControl.takeIf { it != 0 }?.let { volumeControl ->
            VolumeComponent(context, volumeControl = volumeControl, componentEventManager = componentEventManager)
        }
    }

    private fun getBrightnessComponent(config: UmaConfig): BrightnessComponent? {
        // As with volume, 0 means no brightness component.
        return config.brightnessControl.takeIf { it != 0 }?.let { brightnessControl ->
            BrightnessComponent(
                context,
                brightnessControl = brightnessControl,
                componentEventManager = componentEventManager
            )
        }
    }

    private fun getPipComponent(config: UmaConfig): Component? {
        return PipComponentResolver.getComponent(
            context,
            config,
            eventManager,
            componentEventManager
        )
    }

    private fun getMediaSessionComponent(): MediaSessionResolverComponent? {
        // Returns null below API 24 (Android N), so the media session component is only created on
        // N and later.
        return takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N }?.let {
            MediaSessionResolverComponent(context, ::registerComponent, ::unregisterComponent)
        }
    }

    private fun getHeadphoneUnpluggedListenerComponent(): HeadphoneUnpluggedListenerComponent? {
        // Needs an Activity; with any other Context this returns null.
        return (context as? Activity)?.let { HeadphoneUnpluggedListenerComponent(it) }
    }

    private fun getAgeRestrictionComponent(): AgeRestrictionComponent {
        return AgeRestrictionComponent(context)
    }

    private fun getTopContainerComponent(): TopContainerComponent {
        return TopContainerComponent(context)
    }

    private fun checkTitleAndHideIndicators(
        externalProvidedComponents: List<Component>,
        defaultComponentsWithConfig: List<Component>?
    ) {
        val titleComponentAdded =
            externalProvidedComponents.filterIsInstance<TitleComponent>().isNotEmpty()
        // generatedComponents is null when the config is not an UmaConfig, and then no indicators
        // are changed.
        if (titleComponentAdded && defaultComponentsWithConfig != null) {
            defaultComponentsWithConfig.filterIsInstance<IndicatorComponent>()
                .forEach { it.doNotShowIndicatorWithControls() }
        }
    }

    companion object {
        /**
         * Chosen so that adding 1 in addVisualComponent gives -1, the addView index that means
         * append at the end.
         */
        @Deprecated(message = "Will be removed in future releases")
        const val ALMOST_LAST_INDEX = -2
    }
}
