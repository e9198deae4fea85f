// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.config

import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

/** The settings every player config has; built through a Builder whose setters return the concrete builder. */
abstract class BaseUmaConfig(builder: Builder<*, *>) {
    val playWhenReady: Boolean = builder.playWhenReady ?: true
    val providerConfig: ProviderConfig = builder.providerConfig ?: ProviderConfig.default()
    val hasBackgroundPlayback: Boolean = builder.hasBackgroundPlayback
    val notificationConfig: NotificationConfig? = builder.notificationConfig
    val qualityNameVariant: Int = builder.qualityNameVariant ?: 0
    val controlPanelHideTime: Long = builder.controlPanelHideTime ?: 3000L
    val processPrevButtonEventFun = builder.processPrevButtonEventFun
    val processNextButtonEventFun = builder.processNextButtonEventFun

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B, C>, C : BaseUmaConfig> {
        internal var playWhenReady: Boolean? = null
        internal var providerConfig: ProviderConfig? = null
        internal var qualityNameVariant: Int? = null
        internal var controlPanelHideTime: Long? = null
        internal var hasBackgroundPlayback: Boolean = false
        internal var notificationConfig: NotificationConfig? = null
        internal var processPrevButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null
        internal var processNextButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null

        fun setPlayWhenReady(playWhenReady: Boolean): B = apply { this.playWhenReady = playWhenReady } as B

        fun setProviderConfig(providerConfig: ProviderConfig): B = apply { this.providerConfig = providerConfig } as B

        fun setQualityNameVariant(qualityNameVariant: Int): B = apply { this.qualityNameVariant = qualityNameVariant } as B

        abstract fun build(): C
    }
}
