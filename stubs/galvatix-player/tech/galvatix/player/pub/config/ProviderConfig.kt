// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.config

/** Request headers for the stream and which backend environment the provider uses. */
class ProviderConfig(
    val headers: Map<String, String>,
    val isProductionEnvironment: Boolean
) {
    companion object {
        @JvmStatic
        fun default() = ProviderConfig(HashMap(), true)
    }
}
