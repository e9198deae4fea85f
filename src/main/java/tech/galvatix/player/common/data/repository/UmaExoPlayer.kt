/*
 * Extends SimpleExoPlayer to play one of several alternative Content items, retrying on
 * preparation errors and letting callers choose the video quality. prepare(list) loads the items
 * into a queue, and prepareNextContent takes the head and prepares it. The listener then reports
 * errors through onPrepareError, which either re-prepares the same content after a delay or moves
 * to the next queued item. When the queue is empty or the retry limit is reached,
 * exoPlayerErrorCallback.onFetchError is called. Quality reads and writes go through the track
 * selector's overrides on renderer 0, using qualities parsed from the mapped video track group.
 */
package tech.galvatix.player.common.data.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import java.util.ArrayDeque
import java.util.Queue
import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.common.data.quality.QualityParser
import tech.galvatix.player.common.domain.content.MediaSourceHelper
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.uma.domain.model.error.UmaError

@Keep
class UmaExoPlayer(
    context: Context,
    bandwidthMeter: BandwidthMeter,
    private val trackSelector: DefaultTrackSelector,
    private val mediaSourceHelper: MediaSourceHelper,
    private val umaExoPlayerListener: UmaExoPlayerListener,
    private val componentEventManager: ComponentEventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : SimpleExoPlayer(
    context,
    DefaultRenderersFactory(context),
    trackSelector,
    DefaultMediaSourceFactory(context),
    DefaultLoadControl(),
    bandwidthMeter,
    AnalyticsCollector(Clock.DEFAULT),
    true,
    Clock.DEFAULT,
    Looper.getMainLooper()
), UmaExoPlayerCallback {

    /**
     * All retries are posted here, so prepare and release can cancel any pending retry with
     * removeCallbacksAndMessages(null).
     */
    private val errorPrepareHandler by lazy { Handler(context.mainLooper) }

    init {
        // Lets the listener call back into this player (onPrepareError, onPlayerReady,
        // onManifestFetched), and the listener is also registered for player and video events.
        umaExoPlayerListener.setUmaExoPlayerCallback(this)
        addListener(umaExoPlayerListener)
        addVideoListener(umaExoPlayerListener)
    }

    /**
     * Alternatives not yet tried; it is null until the first prepare(list).
     */
    private var contentsQueue: Queue<Content>? = null
    /**
     * The content that retries re-prepare; it is set only in prepare(content).
     */
    private var currentContent: Content? = null

    /**
     * Prepare attempts since the player was last ready; it sets both the linear retry delay and
     * the retry limit.
     */
    private var prepareCount: Int = 0

    /**
     * The current content is listed first, then the untried ones; for example, current A with
     * queue [B, C] gives [A, B, C]. The queue is copied, not drained.
     */
    val contentList: List<Content>?
        get() {
            return contentsQueue
                ?.toMutableList()
                ?.apply {
                    currentContent?.let { add(0, it) }
                }
        }

    var currentQuality: InternalQuality? = null
        get() {
            val isAuto = isCurrentQualityAuto()
            // Returns null when no track selection exists or no video track groups are mapped yet.
            return if (currentTrackSelections.length > 0 && isAuto != null) {
                val targetBitrate = if (isAuto) {
                    null
                } else {
                    (currentTrackSelections[GROUP_INDEX] as? ExoTrackSelection)
                        ?.selectedFormat
                        ?.bitrate
                }
                // Auto maps to the first parsed quality; otherwise the quality whose bitrate
                // equals the selected format's bitrate is chosen, or null if none matches.
                if (isAuto) {
                    qualities
                        ?.get(0)
                } else {
                    qualities
                        ?.find { targetBitrate == it.bitrate }
                }
            } else {
                null
            }
        }
        set(value) {
            // Existing overrides are cleared and the renderer is re-enabled first, so type 0
            // (auto) only needs setParameters.
            val parametersBuilder = trackSelector.parameters.buildUpon()
            parametersBuilder.clearSelectionOverrides(RENDER_INDEX)
            parametersBuilder.setRendererDisabled(RENDER_INDEX, false)
            // type 0 is the automatic quality, which needs no override
            if (value?.type != 0) {
                val trackGroupArray = videoTrackGroups
                // A null value or unmapped groups return early, so the cleared builder is never
                // applied and the stored field stays unchanged.
                if (trackGroupArray == null || value == null) return
                val indices = getTrackIndicesByQuality(value)
                parametersBuilder.setSelectionOverride(
                    RENDER_INDEX,
                    trackGroupArray,
                    DefaultTrackSelector.SelectionOverride(VIDEO_INDEX, *indices)
                )
            }
            trackSelector.setParameters(parametersBuilder)
            // The getter never reads this field; it always derives the quality from the track
            // selector.
            field = value
        }

    var qualities: List<InternalQuality>? = null
        get() {
            val trackGroup = videoTrackGroup
            val playListsUris = umaExoPlayerListener.mediaPlayListsUris
            // Missing tracks or playlist URIs drop any cached list; otherwise it is parsed once
            // and kept until onManifestFetched resets it.
            field = if (trackGroup == null || playListsUris == null) {
                null
            } else {
                field ?: QualityParser.parseQuality(
                    trackGroup,
                    playListsUris
                )
            }
            return field
        }

    var qualityNameVariant: Int = 0

    private val videoTrackGroup
        get() = videoTrackGroups?.get(GROUP_INDEX)

    private val videoTrackGroups
        get() = trackSelector.currentMappedTrackInfo?.getTrackGroups(RENDER_INDEX)

    override fun getTrackCount(): Int {
        // Returns 0 before tracks are mapped, so the bitrate lookup then yields no indices.
        return videoTrackGroup?.length ?: 0
    }

    override fun getPlayerPosition(): Long {
        return currentPosition
    }

    override fun isLive(): Boolean {
        return isCurrentWindowLive
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        setPlayWhenReady(playWhenReady, false)
    }

    /**
     * Direct callers always apply the call by default, while the Player override passes false so
     * the call is skipped when the state already equals isPlaying.
     */
    fun setPlayWhenReady(playWhenReady: Boolean, overrideIfEquals: Boolean = true) {
        if (playWhenReady != isPlaying || overrideIfEquals) {
            super.setPlayWhenReady(playWhenReady)
            // Audio attributes are re-applied with focus handling equal to the play-when-ready
            // flag.
            gainAudioFocus(playWhenReady)
        }
    }

    override fun onPlayerReady() {
        // After a successful prepare, later errors start again with short delays and a full retry
        // budget.
        prepareCount = 0
    }

    override fun onManifestFetched() {
        // Clears the cache so the next qualities read reparses against the new manifest.
        qualities = null
    }

    fun prepare(contents: List<Content>, playWhenReady: Boolean, position: Long?) {
        // Listener state and any pending retry from the earlier content are cleared before the new
        // queue is built.
        umaExoPlayerListener.clear()
        errorPrepareHandler.removeCallbacksAndMessages(null)
        contentsQueue = ArrayDeque(contents)
        prepareNextContent(playWhenReady, position)
    }

    override fun onPrepareError(prepareErrorCode: Int, message: String?) {
        // Codes 3, 4 and 5 retry after a fixed 10 s with prepare error types 0, 1 and 2; code 1
        // skips to the next content; other codes retry with a growing delay.
        when (prepareErrorCode) {
            3 -> rePrepareWith10sec(
                0,
                message
            )
            4 -> rePrepareWith10sec(
                1,
                message
            )
            5 -> rePrepareWith10sec(
                2,
                message
            )
            1 -> onDrmSessionError(message)
            else -> rePrepareWithDelay(errorMessage = message)
        }
    }

    override fun release() {
        umaExoPlayerListener.release()
        removeListener(umaExoPlayerListener)
        removeVideoListener(umaExoPlayerListener)
        errorPrepareHandler.removeCallbacksAndMessages(null)
        super.release()
    }

    private fun prepare(content: Content, beforePlaying: Boolean, lastPosition: Long?) {
        val mediaSource = mediaSourceHelper.getMediaSource(content)
        lastPosition?.apply {
            // The requested position is handed to the listener before preparing, so it can seek
            // once the source is ready.
            umaExoPlayerListener.setRequestedPosition(this)
        }
        currentContent = content
        componentEventManager.notify(100030)
        // resetPosition is false and resetState is true, and playWhenReady is set afterwards.
        prepareContent(mediaSource, resetPosition = false, resetState = true)
        playWhenReady = beforePlaying
        // The count rises on every attempt, including the first one.
        prepareCount++
    }

    private fun onDrmSessionError(message: String?) {
        // The current content is not retried; the next alternative starts with the same play state
        // and position, or an error is reported if none remain.
        val beforePlaying = umaExoPlayerListener.isBeforePlaying()
        val lastPosition = umaExoPlayerListener.getLastPosition()
        prepareNextContent(beforePlaying, lastPosition, message)
    }

    private fun rePrepareWith10sec(@UmaError.Type errorType: Int, errorMessage: String?) {
        rePrepareWithDelay(
            DEFAULT_RE_PREPARE_DELAY,
            errorMessage,
            getPrepareError(errorType, errorMessage)
        )
    }

    /**
     * The default delay grows with attempts: count 1 gives 1000 ms and count 5 gives 5000 ms.
     * Position and play state are captured when the error occurs, not when the retry runs.
     */
    private fun rePrepareWithDelay(
        prepareDelay: Long = prepareCount * 1000L,
        errorMessage: String? = null,
        error: UmaErrorType = getUserError(3, errorMessage),
    ) {
        val lastPosition = umaExoPlayerListener.getLastPosition()
        val beforePlaying = umaExoPlayerListener.isBeforePlaying()
        // The first prepare sets the count to 1, so at most five retries run; an error at count 6
        // is reported instead.
        if (prepareCount < MAX_ERROR_PREPARE_COUNT) {
            errorPrepareHandler.postDelayed(
                {
                    currentContent?.let { prepare(it, beforePlaying, lastPosition) }
                },
                prepareDelay
            )
        } else {
            // The final error keeps the type of the given error, but goes through
            // getUserPlaylistError.
            exoPlayerErrorCallback.onFetchError(
                getUserPlaylistError(
                    error.type,
                    errorMessage
                )
            )
        }
    }

    private fun prepareNextContent(
        beforePlaying: Boolean,
        lastPosition: Long?,
        errorMessage: String? = null
    ) {
        componentEventManager.notify(100031)
        // poll removes the head; a null or empty queue gives false.
        val prepared = contentsQueue?.poll()?.let {
            prepare(it, beforePlaying, lastPosition)
            true
        } ?: false
        if (!prepared) {
            exoPlayerErrorCallback.onFetchError(
                getPrepareError(
                    3, errorMessage
                )
            )
        }
    }

    private fun getUserPlaylistError(@UmaError.Type type: Int, message: String?): UmaErrorType {
        return UmaErrorType(3, type, true, message)
    }

    private fun getUserError(@UmaError.Type type: Int, message: String?): UmaErrorType {
        return UmaErrorType(6, type, message = message)
    }

    private fun getPrepareError(@UmaError.Type type: Int, message: String?): UmaErrorType {
        return UmaErrorType(2, type, message = message)
    }

    private fun getTrackIndicesByQuality(quality: InternalQuality): IntArray {
        // Explicit track indices take precedence; otherwise every track whose bitrate equals the
        // quality's bitrate is selected.
        return quality.trackIndices?.toIntArray() ?: getExoTrackIndicesByBitrate(quality.bitrate)
    }

    private fun isCurrentQualityAuto(): Boolean? {
        val trackGroups = videoTrackGroups
        return if (trackGroups == null) {
            null
        } else {
            // A quality counts as auto when renderer 0 has no selection override for the current
            // groups.
            !trackSelector.parameters.hasSelectionOverride(RENDER_INDEX, trackGroups)
        }
    }

    private fun getExoTrackIndicesByBitrate(bitrate: Int): IntArray {
        // For example, bitrates [800000, 1200000, 800000] with a target of 800000 give [0, 2].
        return (0 until trackCount).mapNotNull { videoTrackGroup?.getFormat(it)?.bitrate }
            .withIndex()
            .filter { bitrate == it.value }
            .map { it.index }
            .toIntArray()
    }

    private fun prepareContent(source: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        // Delegates to SimpleExoPlayer's prepare(MediaSource, Boolean, Boolean).
        prepare(source, resetPosition, resetState)
    }

    private fun gainAudioFocus(flag: Boolean) {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // The attributes are fixed as movie content for media use; only the focus flag varies.
        setAudioAttributes(audioAttributes, flag)
    }

    private companion object {
        const val MAX_ERROR_PREPARE_COUNT = 6
        const val DEFAULT_RE_PREPARE_DELAY = 10000L

        /**
         * Every quality operation uses renderer 0, track group 0 and selection 0.
         */
        const val VIDEO_INDEX = 0
        const val GROUP_INDEX = 0
        const val RENDER_INDEX = 0
    }
}
