// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.provider

import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent

/** Turns what the app asks to play into playable Content. */
interface Provider {
    val appearance: Appearance?
    val content: Content?

    fun load(inputContent: InputContent, config: ProviderConfig, callback: ProviderLoadDataCallback)

    fun getQualityName(quality: Quality): String?

    fun release()

    interface ProviderLoadDataCallback {
        fun onProviderDataFetched(provider: Provider)

        fun onProviderDataFetchError(error: UmaErrorType)
    }
}
