/*
 * Sends view and heartbeat statistics for the current media item over HTTP, driven by player
 * callbacks from StatisticsCollector. onStart derives the item's parameters through the event
 * factory, starts a new session and launches a view event that is sent once a configuration is
 * present; a successful send sets viewEventSending. onPlaying starts a loop that waits for that
 * flag and then sends a heartbeat every period, restarting whenever the configuration or
 * parameters change. onPause and onFinish stop the loop and send one heartbeat carrying the new
 * playback state, and setConfig clears the flag so heartbeats wait for the view event to be
 * resent.
 */
package ru.vellanix.playersdk.statistics.matchtv

import android.os.Build
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import ru.vellanix.playersdk.MediaItem
import org.json.JSONException
import ru.vellanix.playersdk.statistics.HttpRequestHelper
import ru.vellanix.playersdk.statistics.StatisticsCollector
import java.net.MalformedURLException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

class MatchTvStatisticsCollector(
    private val timeMs: () -> Long
) : StatisticsCollector("MatchTvStats") {

    private data class Data(
        val config: MatchTvStatisticConfiguration?,
        val mediaStatisticsParameters: MediaStatisticsParameters?
    )

    /**
     * Coroutines run on the main dispatcher, without a hop when already on it; cancelChildren on
     * this scope stops every pending send and loop while leaving the scope usable for new
     * launches.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val timeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private val sender = StatisticsSender(HttpRequestHelper())

    private val configState = MutableStateFlow<MatchTvStatisticConfiguration?>(null)
    val config: MatchTvStatisticConfiguration? get() = configState.value

    private var eventFactory: ((MediaItem) -> MediaStatisticsParameters)? = null

    private val statisticsParamsState = MutableStateFlow<MediaStatisticsParameters?>(null)
    /**
     * True only after a view event succeeded for the current session and configuration; heartbeat
     * loops suspend until then.
     */
    private val viewEventSending = MutableStateFlow(false)

    /**
     * True from onStart until the first onPlaying, which consumes it to delay the session's first
     * heartbeat.
     */
    private var firstHeartbeat = true

    /**
     * Replaced on every onStart, so each item's view event and heartbeats share one session id.
     */
    private var sessionId = Random.nextLong(0xFFFFFFFFL)

    /**
     * Each heartbeat reads and resets it, and onPauseChanged pauses it.
     */
    private val stopwatch = Stopwatch()

    private val playerVersion = "PlayerSDK Android 1.2.1"
    private val osVersion = "Android ${Build.VERSION.RELEASE}"

    /**
     * Null until the first onPlaying, onPause or onFinish; heartbeats are skipped while it is
     * null.
     */
    private var playbackState: PlaybackState? = null

    private var job: Job? = null

    private fun collectAndSendViewEvent(mediaStatisticsParameters: MediaStatisticsParameters) {
        this.configState
            .transformLatest {
                if (it != null) {
                    try {
                        sendViewEvent(it, mediaStatisticsParameters)
                        // Set only after the send returns normally, so a failed send leaves
                        // heartbeats blocked until a new configuration or onStart.
                        viewEventSending.value = true
                    } catch (e: TimeoutCancellationException) {
                        // sending failures are ignored
                    } catch (e: CancellationException) {
                        // TimeoutCancellationException is a CancellationException, so it is caught
                        // first and ignored, while any other cancellation is rethrown so that
                        // cancelChildren and transformLatest can stop this coroutine.
                        throw e
                    } catch (e: Throwable) {
                        // sending failures are ignored
                    }
                }
                emit(Unit)
            }
            .launchIn(scope)
    }

    private fun maybeSendSingleHeartbeat() {
        // Sends nothing unless both a configuration and media parameters are present, the same
        // condition the periodic loop waits for.
        config?.let { config ->
            statisticsParamsState.value?.run {
                scope.launch {
                    try {
                        sendHeartbeat(config)
                    } catch (e: TimeoutCancellationException) {
                        // sending failures are ignored
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // sending failures are ignored
                    }
                }
            }
        }
    }

    private suspend fun sendHeartbeat(config: MatchTvStatisticConfiguration) {
        val playbackState = playbackState ?: return
        // Read then reset, so durationSec covers only the span since the previous heartbeat or
        // onStart; for example 30500 ms becomes 30.
        val stopwatchTimeElapsed = stopwatch.elapsed
        stopwatch.reset()
        // timePin turns positive durations into seconds, e.g. 125000 ms gives 125, while 0,
        // negative and null pass through unchanged; positions truncate likewise, 45900 ms giving
        // 45.
        sender.sendHeartbeat(
            statisticStreamId = config.appId,
            userId = config.userId,
            sessionId = sessionId,
            timePosition = TimeUnit.MILLISECONDS.toSeconds(positionMs),
            playbackState = playbackState,
            timePin = durationMs?.let { if (it >= 1) it / 1000 else it },
            durationSec = TimeUnit.MILLISECONDS.toSeconds(stopwatchTimeElapsed)
        )
    }

    @Throws(MalformedURLException::class, JSONException::class)
    private suspend fun sendViewEvent(
        config: MatchTvStatisticConfiguration,
        mediaStatisticsParameters: MediaStatisticsParameters
    ) {
        var eventId: Long? = null
        var channelId: Long? = null
        var broadcastName: String? = null
        // Exactly one of the three ids is filled from the key's variant; the other two are sent as
        // null.
        when (val key = mediaStatisticsParameters.key) {
            is MediaKey.FirstLong -> eventId = key.value
            is MediaKey.SecondLong -> channelId = key.value
            is MediaKey.Text -> broadcastName = key.value
        }
        val time = timeFormatter.format(timeMs())
        sender.sendViewEvent(
            statisticStreamId = config.streamId,
            userId = config.userId,
            sessionId = sessionId,
            eventId = eventId,
            channelId = channelId,
            broadCastName = broadcastName,
            userState = mediaStatisticsParameters.stateCode,
            comment = "",
            additionalParam = "",
            contentId = config.contentId,
            categoryId = config.channelId,
            time = time,
            playerVersion = playerVersion,
            platformInfoStr = osVersion,
            isLive = isLive,
            isBg = false,
            isFg = true,
            needSeek = false,
            timePin = durationMs?.let { if (it >= 1) it / 1000 else it },
            isSubScribed = false
        )
    }

    private fun startPeriodicHeartbeat(delayFirst: Boolean): Job {
        // Local to this call, so the initial delay happens at most once per loop started by
        // onPlaying, not again when a config or params change restarts the block.
        var delayed = false
        return combine(
            configState,
            statisticsParamsState
        ) { config: MatchTvStatisticConfiguration?, mediaStatisticsParameters: MediaStatisticsParameters? ->
            Data(
                config = config,
                mediaStatisticsParameters = mediaStatisticsParameters
            )
        }
            .transformLatest {
                // Returning ends this block without sending; transformLatest runs it again on the
                // next emission of config or params.
                if (it.config == null || it.mediaStatisticsParameters == null) {
                    // wait for config and params
                    return@transformLatest
                } else {
                    // Heartbeats for a configuration follow its view event; this returns at once
                    // if the flag is already true.
                    waitViewEnventSending()
                    if (delayFirst && delayed.not()) {
                        // the first heartbeat of a session is sent one period later
                        delayed = true
                        delay(HEARTBEAT_PERIOD_MS)
                    }
                    // The loop ends only through cancellation: a newer config or params emission,
                    // onPause cancelling job, or cancelChildren.
                    while (coroutineContext.isActive) {
                        try {
                            sendHeartbeat(it.config)
                        } catch (e: TimeoutCancellationException) {
                            // sending failures are ignored
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // sending failures are ignored
                        }
                        delay(HEARTBEAT_PERIOD_MS)
                    }
                }
                emit(Unit)
            }
            .launchIn(scope)
    }

    private suspend fun waitViewEnventSending() {
        viewEventSending
            .filter { it }
            .first()
    }

    fun setConfig(config: MatchTvStatisticConfiguration?) {
        // Cleared before the new config is published, so the heartbeat loop restarted by that
        // change waits for the view event sent with the new config.
        viewEventSending.value = false
        configState.value = config
    }

    fun setEventFactory(eventFactory: ((MediaItem) -> MediaStatisticsParameters)?) {
        this.eventFactory = eventFactory
    }

    override fun onRelease() {
        super.onRelease()
        scope.coroutineContext.cancelChildren()
    }

    override fun onPauseChanged(paused: Boolean) {
        stopwatch.setPaused(paused)
    }

    override fun onPause() {
        super.onPause()
        playbackState = PlaybackState.PAUSED
        // Only the periodic loop is cancelled; a pending view event keeps running.
        job?.cancel()
        job = null
        maybeSendSingleHeartbeat()
    }

    override fun onFinish() {
        super.onFinish()
        playbackState = PlaybackState.FINISHED
        // Unlike onPause, every coroutine, including a pending view event, is cancelled before the
        // final FINISHED heartbeat is launched.
        scope.coroutineContext.cancelChildren()
        maybeSendSingleHeartbeat()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        scope.coroutineContext.cancelChildren()
    }

    override fun onStart() {
        super.onStart()
        // Null when no factory is set or there is no current item; then no view event is sent and
        // heartbeat loops keep waiting.
        val params = eventFactory
            ?.let {
                currentItem
            }
            ?.let {
                eventFactory?.invoke(it)
            }
        statisticsParamsState.value = params
        sessionId = Random.nextLong(0xFFFFFFFFL)
        stopwatch.reset()
        firstHeartbeat = true
        // Cancelling before the view event launch stops the previous item's sends without
        // cancelling the new one.
        scope.coroutineContext.cancelChildren()
        viewEventSending.value = false
        params?.also {
            collectAndSendViewEvent(params)
        }
    }

    override fun onPlaying() {
        super.onPlaying()
        playbackState = PlaybackState.PLAYING
        // Captured and cleared so only the first onPlaying after onStart delays its first
        // heartbeat; a resume after pause sends one right away once the view event has succeeded.
        val fFirstHeartbeat = firstHeartbeat
        firstHeartbeat = false
        // Cancelling the old job keeps at most one periodic loop running.
        job?.cancel()
        job = startPeriodicHeartbeat(fFirstHeartbeat)
    }

    private companion object {
        private const val HEARTBEAT_PERIOD_MS = 30_000L
    }

}
