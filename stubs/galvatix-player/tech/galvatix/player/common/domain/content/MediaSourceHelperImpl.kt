// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.domain.content

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import tech.galvatix.player.pub.provider.model.Content

/** HLS for C.TYPE_HLS content (or a URI that looks like HLS), progressive otherwise; the headers go with every request. */
class MediaSourceHelperImpl(context: Context, headers: Map<String, String>) : MediaSourceHelper {

    private val dataSourceFactory = DefaultDataSourceFactory(
        context,
        DefaultHttpDataSourceFactory(headers["User-Agent"] ?: Util.getUserAgent(context, "UmaPlayerAndroid")).apply {
            defaultRequestProperties.set(headers)
        }
    )

    override fun getMediaSource(content: Content): MediaSource {
        val item = MediaItem.fromUri(content.uri)
        return when (content.type ?: Util.inferContentType(content.uri)) {
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)
        }
    }
}
