// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.data.repository

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoListener

/** Listens to UmaExoPlayer and keeps what a re-prepare needs (position, play state, playlist URIs). */
interface UmaExoPlayerListener : Player.EventListener, VideoListener {
    val mediaPlayListsUris: List<String>?

    fun setUmaExoPlayerCallback(callback: UmaExoPlayerCallback)

    fun setRequestedPosition(position: Long)

    fun isBeforePlaying(): Boolean

    fun getLastPosition(): Long?

    fun clear()

    fun release()
}
