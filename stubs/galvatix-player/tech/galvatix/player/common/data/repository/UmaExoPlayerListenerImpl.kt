// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.data.repository

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventManager

/**
 * Turns ExoPlayer callbacks into player events: 9 first frame rendered (or playback ready where no video
 * renders), 11 playback requested (play), 12 paused; component event 10018 carries the video size (keys 8 and 9).
 */
class UmaExoPlayerListenerImpl(
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
) : UmaExoPlayerListener {

    private var callback: UmaExoPlayerCallback? = null
    private var requestedPosition: Long? = null
    private var beforePlaying = false

    override var mediaPlayListsUris: List<String>? = null
        private set

    override fun setUmaExoPlayerCallback(callback: UmaExoPlayerCallback) {
        this.callback = callback
    }

    override fun setRequestedPosition(position: Long) {
        requestedPosition = position
    }

    override fun isBeforePlaying() = beforePlaying

    override fun getLastPosition(): Long? = callback?.takeIf { !it.isLive() }?.getPlayerPosition()

    override fun clear() {
        requestedPosition = null
        mediaPlayListsUris = null
    }

    override fun release() {
        clear()
        callback = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            callback?.onPlayerReady()
            // With no video being rendered (no video track, or no decoder for it) no first frame comes:
            // ready stands for it.
            if ((callback as? SimpleExoPlayer)?.videoFormat == null) eventManager.notify(9)
            // A requested start position is applied once, when the stream first gets ready.
            val position = requestedPosition
            requestedPosition = null
            if (position != null && position > 0 && callback?.isLive() == false) {
                (callback as? Player)?.seekTo(position)
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        beforePlaying = playWhenReady
        eventManager.notify(if (playWhenReady) 11 else 12)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val manifest = (callback as? Player)?.currentManifest as? HlsManifest ?: return
        mediaPlayListsUris = manifest.masterPlaylist.variants.map { it.url.toString() }
        callback?.onManifestFetched()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val code = if (error.type == ExoPlaybackException.TYPE_SOURCE) 3 else 0
        callback?.onPrepareError(code, error.message)
    }

    override fun onRenderedFirstFrame() {
        eventManager.notify(9)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        componentEventManager.notify(10018, EventBundle().apply {
            put(8, width)
            put(9, height)
        })
    }
}
