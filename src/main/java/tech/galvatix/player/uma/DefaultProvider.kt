/*
 * Wraps content the caller already holds: load takes it from a DefaultInputContent, stores it and
 * reports success to the callback at once, with no fetching, no appearance and no quality names.
 */
package tech.galvatix.player.uma

import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.InputContent

class DefaultProvider : Provider {

    override var appearance: Appearance? = null
        private set
    override lateinit var content: Content

    override fun load(
        inputContent: InputContent,
        config: ProviderConfig,
        callback: Provider.ProviderLoadDataCallback
    ) {
        // The safe cast gives null for any other input type, so requireNotNull throws
        // IllegalArgumentException before content is set or the callback runs.
        val fetchedContent = (inputContent as? DefaultInputContent)?.content
        requireNotNull(fetchedContent) {
            "inputContent must implement DefaultInputContent"
        }
        content = fetchedContent
        callback.onProviderDataFetched(this)
    }

    override fun getQualityName(quality: Quality): String? = null

    override fun release() {}
}
