package ru.vellanix.playersdk.statistics.matchtv

import android.os.SystemClock
import org.json.JSONObject
import ru.vellanix.playersdk.statistics.HttpRequestHelper
import java.net.URL

/**
 * Where and as whom view events and heartbeats go: streamId is the statistics service's view-event
 * endpoint and appId its heartbeat endpoint, each with the ids of the app in its path.
 */
data class MatchTvStatisticConfiguration(
    val streamId: String,
    val appId: String,
    val userId: String?,
    val contentId: String?,
    val channelId: String?,
)

/** What a view event says about the media item: its id and its state. */
data class MediaStatisticsParameters(
    val key: MediaKey,
    val stateCode: Int,
)

/** The id of the viewed media: an event id, a channel id or a broadcast name. */
sealed class MediaKey {
    data class FirstLong(val value: Long) : MediaKey()
    data class SecondLong(val value: Long) : MediaKey()
    data class Text(val value: String) : MediaKey()
}

/** The playback state a heartbeat reports. */
enum class PlaybackState(val code: Int) {
    PLAYING(1),
    PAUSED(2),
    STOPPED(3),
    FINISHED(4)
}

/** Time since the last reset, not counting time while paused. */
internal class Stopwatch {
    private var startMs = SystemClock.elapsedRealtime()
    private var pausedAtMs: Long? = null

    val elapsed: Long get() = (pausedAtMs ?: SystemClock.elapsedRealtime()) - startMs

    fun reset() {
        startMs = SystemClock.elapsedRealtime()
        if (pausedAtMs != null) pausedAtMs = startMs
    }

    fun setPaused(paused: Boolean) {
        val now = SystemClock.elapsedRealtime()
        val pausedAt = pausedAtMs
        if (paused && pausedAt == null) pausedAtMs = now
        if (!paused && pausedAt != null) {
            startMs += now - pausedAt
            pausedAtMs = null
        }
    }
}

/** Sends view events and heartbeats as JSON posts to the endpoint each is given (statisticStreamId). */
internal class StatisticsSender(private val http: HttpRequestHelper) {

    suspend fun sendHeartbeat(
        statisticStreamId: String,
        userId: String?,
        sessionId: Long,
        timePosition: Long,
        playbackState: PlaybackState,
        timePin: Long?,
        durationSec: Long,
    ) {
        val json = JSONObject()
            .put("user_id", userId)
            .put("session_id", sessionId)
            .put("time_position", timePosition)
            .put("state", playbackState.code)
            .put("time_pin", timePin)
            .put("duration", durationSec)
        http.doJsonPostRequest(URL(statisticStreamId), json.toString())
    }

    suspend fun sendViewEvent(
        statisticStreamId: String,
        userId: String?,
        sessionId: Long,
        eventId: Long?,
        channelId: Long?,
        broadCastName: String?,
        userState: Int,
        comment: String,
        additionalParam: String,
        contentId: String?,
        categoryId: String?,
        time: String,
        playerVersion: String,
        platformInfoStr: String,
        isLive: Boolean,
        isBg: Boolean,
        isFg: Boolean,
        needSeek: Boolean,
        timePin: Long?,
        isSubScribed: Boolean,
    ) {
        val json = JSONObject()
            .put("user_id", userId)
            .put("session_id", sessionId)
            .put("event_id", eventId)
            .put("channel_id", channelId)
            .put("broadcast_name", broadCastName)
            .put("user_state", userState)
            .put("comment", comment)
            .put("additional_param", additionalParam)
            .put("content_id", contentId)
            .put("category_id", categoryId)
            .put("time", time)
            .put("player_version", playerVersion)
            .put("platform", platformInfoStr)
            .put("is_live", isLive)
            .put("is_bg", isBg)
            .put("is_fg", isFg)
            .put("need_seek", needSeek)
            .put("time_pin", timePin)
            .put("is_subscribed", isSubScribed)
        http.doJsonPostRequest(URL(statisticStreamId), json.toString())
    }
}
