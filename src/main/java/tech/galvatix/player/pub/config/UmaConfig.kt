package tech.galvatix.player.pub.config

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Built only through Builder. Each nullable builder field is resolved once here, and null means
 * "not set" and takes the default. Later changes to the builder do not reach an already built
 * config.
 */
class UmaConfig private constructor(builder: Builder) : BaseUmaConfig(builder) {
    internal var endScreen = builder.endScreen ?: 0
    /**
     * An unset volume control falls back to 7. The same value is documented on setVolumeControl,
     * so keep the two in step.
     */
    internal var volumeControl = builder.volumeControl ?: 7
    internal var brightnessControl = builder.brightnessControl ?: 0
    internal var hasPipButton = builder.hasPipButton ?: true
    internal var hasQuickSeek = builder.hasQuickSeek ?: true
    internal var hasFullscreen = builder.hasFullscreen ?: true
    internal var hasQualityButton = builder.hasQualityButton ?: true
    /**
     * pipConfig, skinColor and fullscreenRequireFun have no default and stay null when unset. Code
     * reading them must handle null.
     */
    internal var pipConfig = builder.pipConfig
    internal var skinColor = builder.skinColor
    internal var fullscreenRequireFun = builder.fullscreenRequireFun

    /**
     * The self-type parameter lets setters inherited from the base builder return this Builder, so
     * calls such as setPlayWhenReady chain with the ones below.
     */
    class Builder : BaseUmaConfig.Builder<Builder, UmaConfig>() {
        internal var endScreen: Int? = null
        internal var volumeControl: Int? = null
        internal var brightnessControl: Int? = null
        internal var hasPipButton: Boolean? = null
        internal var hasQuickSeek: Boolean? = null
        internal var hasFullscreen: Boolean? = null
        internal var hasQualityButton: Boolean? = null
        internal var pipConfig: PipConfig? = null
        internal var skinColor: Int? = null
        /**
         * Parameter names inside the function type are labels only. setFullscreenRequire calls the
         * second one takeThisOrientation, and the type is the same.
         */
        internal var fullscreenRequireFun: ((currentFullscreenState: Boolean,
                                             orientation: Int,
                                             onFullscreenStateChanged: (isFullscreen: Boolean) -> Unit,
        ) -> Unit)? = null

        /**
         * Sets up the media player to continue playing video when the containing activity is stopped.
         * And returns value Builder needed for chaining.
         *
         * @see [enableBackgroundPlayback]
         * @see [BaseUmaConfig.Builder.hasBackgroundPlayback]
         * @see [BaseUmaConfig.Builder.notificationConfig]
         */
        fun enableBackgroundPlayback() = apply { hasBackgroundPlayback = true }

        /**
         * Sets up the media player to continue playing video when the containing activity is stopped.
         *
         * @param iconResId the small icon for display in the notification bar.
         * @param activityClass is the activity class that will be opened when the user interacts with the player.
         *
         * @see [enableBackgroundPlayback]
         * @see [BaseUmaConfig.Builder.hasBackgroundPlayback]
         * @see [BaseUmaConfig.Builder.notificationConfig]
         */
        fun enableBackgroundPlayback(@DrawableRes iconResId: Int, activityClass: Class<*>) {
            // The flag is set before the notification config, so both are always set together by
            // this overload.
            enableBackgroundPlayback()
            notificationConfig = NotificationConfig(iconResId, activityClass)
        }


        /**
         * hasPipButtonOnControlPanel: if set false, remove Picture-In-Picture button from Control Panel.
         * Enabled as default
         *
         * @param hasPipButton whether the Picture-In-Picture button is shown
         */
        fun setHasPipButtonOnControlPanel(hasPipButton: Boolean) = apply {
            this.hasPipButton = hasPipButton
        }

        /**
         * hasQualityButtonOnControlPanel: if set false, remove quality switch button from
         * Control Panel. Enabled as default
         *
         * @param hasQualityButton whether the quality switch button is shown
         */
        fun setHasQualityButtonOnControlPanel(hasQualityButton: Boolean) = apply {
            this.hasQualityButton = hasQualityButton
        }

        /**
         * PipConfig sets the specific rules for player pip mode behavior
         * If Null (not passed) pip would be disabled
         *
         * @param pipConfig config contains parameters such as window size and
         *  touch shield behavior defined at [PipConfig] object
         *
         */
        fun setPipConfig(pipConfig: PipConfig) = apply {
            this.pipConfig = pipConfig
        }

        /**
         * VolumeControl sets specific stream type for volume amplitude
         * If not set, the value 7 will be used
         *
         */
        fun setVolumeControl(volumeControl: Int) = apply {
            this.volumeControl = volumeControl
        }

        /**
         * BrightnessControl sets specific screen brightness mode for video playback.
         * If not set, the value 0 will be used
         */
        fun setBrightnessControl(brightnessControl: Int) = apply {
            this.brightnessControl = brightnessControl
        }

        /**
         * fullscreenRequireFun sets custom event that processing before going to Fullscreen
         * If null (not passed) default [Activity.setRequestedOrientation] will be called
         *
         * @param unit [currentFullscreenState] - current player state (isMiniPlayer or isFullscreen).
         * If we open application this state would be false
         *
         * [takeThisOrientation] -  variable contains Int value we need to proceed with [Activity.setRequestedOrientation].
         * Taking into account the current device state. We have to define by
         * this orientation where we are going in fullscreen full screen or in non full screen
         *
         * [onFullscreenStateChanged] - listener that should be called if you changed mode [Activity.setRequestedOrientation],
         * for correct player state and controller update
         */
        fun setFullscreenRequire(
            unit: ((currentFullscreenState: Boolean,
                   takeThisOrientation: Int,
                   onFullscreenStateChanged: (isFullscreen: Boolean) -> Unit,
                   ) -> Unit)?
        ) = apply {
            // Passing null clears a handler set earlier.
            this.fullscreenRequireFun = unit
        }

        /**
         * [processPrevButtonEventFun] and  [processNextButtonEventFun] are used as
         * an ability for processing content video switching event from Uma Control Panel
         *
         * @param processPrevButtonEventFun handler for the prev button event
         * @param processNextButtonEventFun handler for the next button event
         */
        fun setProcessVideoSwitchEvent(
            processPrevButtonEventFun: (
                (InputContent,
                 nextEvent: (InputContent, provider: Provider) -> Unit) -> Unit
            )? = null,
            processNextButtonEventFun: (
                (InputContent,
                 nextEvent: (InputContent, provider: Provider) -> Unit) -> Unit
            )? = null
        ) = apply {
            // Both handlers are always overwritten. Passing only the prev handler resets the next
            // one to null, and the reverse.
            this.processPrevButtonEventFun = processPrevButtonEventFun
            this.processNextButtonEventFun = processNextButtonEventFun
        }

        /**
         * When the video played to the end, then the Screen which will be shown is equal to.
         *
         * @param endScreen No end screen (STUB). Shows watermark image (IMAGE_WATERMARK). Visualizes video list to
         * select next or replay (RECYCLER_VIEW). Have video list and one button (ONE_BUTTON).
         */
        fun setEndScreen(endScreen: Int) = apply {
            this.endScreen = endScreen
        }

        /**
         * In case of true, this method enables quick seek feature.
         * In other case - disables it.
         */
        fun setHasQuickSeek(hasQuickSeek: Boolean) = apply {
            this.hasQuickSeek = hasQuickSeek
        }

        /**
         * In case of true, fullscreen button will be enabled.
         */
        fun setHasFullscreen(hasFullscreen: Boolean) = apply {
            this.hasFullscreen = hasFullscreen
        }

        /**
         * Override the default skin color
         * @param color Skin color to use instead of the default one. Uses [ColorInt]
         */
        fun setSkinColor(@ColorInt color: Int?) = apply {
            // Null is accepted and clears a color set earlier, so the default skin color applies.
            this.skinColor = color
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        override fun build() = UmaConfig(this)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write UmaConfig.default() without going through Companion.
         * Apart from playWhenReady false and the default provider config, every field takes the
         * constructor defaults above.
         */
        @JvmStatic
        fun default() = Builder()
            .setPlayWhenReady(false)
            .setProviderConfig(ProviderConfig.default())
            .build()
    }
}
