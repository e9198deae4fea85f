// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (the given tech/galvatix files and ru/zenrovik/android ui/player).
package tech.galvatix.player.pub.provider.model

import android.net.Uri

/** One playable stream: its address, ExoPlayer content type (C.TYPE_*, null to infer it), title and id. */
abstract class Content {
    abstract val uri: Uri
    abstract val type: Int?
    open var title: String? = null
    open val isLive: Boolean
        get() = false
    abstract val id: String
}
