// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.data.repository

import tech.galvatix.player.pub.model.UmaErrorType

/** Where the player reports errors it gives up on. */
interface ExoPlayerErrorCallback {
    fun onFetchError(error: UmaErrorType)

    fun hasExoPlayerErrorBeenProcessed(): Boolean
}
