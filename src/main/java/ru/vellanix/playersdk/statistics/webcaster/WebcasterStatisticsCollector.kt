/*
 * Reports playback position to a statistics API once a minute while media from a URL matching
 * urlPattern plays. onStart parses the ticket, outer id, sign and expiry from the media URL into
 * urlPartsState, and setConfigState supplies the API settings. statsFlow combines a seek signal
 * with both states, and transformLatest restarts a loop that sends a "pass_media" event and then
 * waits 60 seconds. Pause, stop, error and every new start cancel the scope's children, which ends
 * the loop.
 */
package ru.vellanix.playersdk.statistics.webcaster

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.text.Regex
import kotlin.text.RegexOption

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

import ru.vellanix.playersdk.statistics.HttpRequestHelper

import ru.vellanix.playersdk.statistics.StatisticsCollector

class WebcasterStatisticsCollector: StatisticsCollector("WebcasterStats") {
    /**
     * Locale.US forces a period as the separator, and up to seven fraction digits are kept, so
     * 90_000 ms prints as "1.5".
     */
    private val positionFormatter = DecimalFormat("#.#######", DecimalFormatSymbols(Locale.US))

    /**
     * cancelChildren is used rather than cancel, so this scope stays usable for the next launch
     * after a pause or stop.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    // groups: 2 = ticket, 3 = outer id, 4 = sign, 5 = expiry
    private val urlPattern = Regex("https?://([\\w\\-]+\\.)*video\\.sportstream\\.example/[a-zA-z]+/start/([^/]+)/([^/]+)/([^/]+)/(\\d+)(\\.\\w+)?(\\?.+)?", RegexOption.IGNORE_CASE)
    /**
     * The constructor order differs from the regex group order, so take care when building this
     * from the match groups.
     */
    private data class WebcasterUrlParts(val ticket: String, val sign: String, val exp: String, val outerId: String)
    private val webcasterApi = HttpRequestHelper().let { WebcasterApiHelper(it) }
    private val configState = MutableStateFlow<WebcasterConfig?>(null)
    private val urlPartsState = MutableStateFlow<WebcasterUrlParts?>(null)
    private data class Data(val config: WebcasterConfig?, val urlParts: WebcasterUrlParts?)
    /**
     * The flow has no replay, so a seek that happens while nothing collects is dropped.
     */
    private val seekChannel = MutableSharedFlow<Unit>()
    fun setConfigState(config: WebcasterConfig?) {
        configState.value = config
    }

    private fun parseUrlParts(src: String): WebcasterUrlParts? {
        val match = urlPattern.matchEntire(src) ?: return null
        val groups = match.groupValues
        val ticket = groups[2]
        val outerId = groups[3]
        val sign = groups[4]
        val exp = groups[5]
        // The regex cannot match empty groups, so this check only rejects segments made of
        // whitespace.
        return if (ticket.isBlank() || outerId.isBlank() || sign.isBlank() || exp.isBlank()) {
            null
        } else {
            WebcasterUrlParts(ticket, sign, exp, outerId)
        }
    }

    private suspend fun sendStatistics(config: WebcasterConfig, urlParts: WebcasterUrlParts, position: Long) {
        try {
            webcasterApi.sendEvent(config.apiUrl, "pass_media", config.partnerId, config.userId, config.sessionId, formatMinutes(position),
                    urlParts.ticket, urlParts.sign, urlParts.exp, urlParts.outerId)
        } catch (ex: TimeoutCancellationException) {
            // a timed out request is skipped
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that a transformLatest restart or cancelChildren
            // actually stops the loop. TimeoutCancellationException is a subclass and is caught
            // first, so a timeout skips only one send.
            throw ex
        } catch (ex: Throwable) {
            // failed requests are ignored
        }
    }

    private fun formatMinutes(millis: Long): String {
        // Negative positions clamp to zero, so 150_000 ms becomes 2.5 minutes.
        val minutes = max(0L, millis).toDouble() / 60_000
        return positionFormatter.format(minutes)
    }

    // restarts the periodic sending on every seek and on every config or url change
    @OptIn(ExperimentalCoroutinesApi::class)
    private val statsFlow = combine(seekChannel.onStart { emit(Unit) }, configState, urlPartsState) { _, config, urlParts ->
        Data(config, urlParts)
    }.transformLatest {
        val config = it.config
        val urlParts = it.urlParts
        // Without both values the block ends without sending anything, and the next change to
        // either state restarts it.
        if (config == null || urlParts == null) return@transformLatest
        while (coroutineContext.isActive) {
            // currentPosition is read on every pass, so each send reports the latest position.
            sendStatistics(config, urlParts, currentPosition)
            delay(60_000L)
        }
        emit(Unit)
    }

    override fun onPause() {
        super.onPause()
        scope.coroutineContext.cancelChildren(null)
    }

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren(null)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        scope.coroutineContext.cancelChildren(null)
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first keeps a single loop running when onStart is called repeatedly.
        scope.coroutineContext.cancelChildren(null)
        val url = media?.url
        urlPartsState.value = if (url != null) parseUrlParts(url) else null
        // Collection begins only for matching URLs. A null config keeps the loop idle until
        // setConfigState provides one.
        if (urlPartsState.value != null) {
            statsFlow.launchIn(scope)
        }
    }

    override fun onSeek(fromPositionMs: Long, toPositionMs: Long) {
        super.onSeek(fromPositionMs, toPositionMs)
        // emit suspends, so it runs in a coroutine. The restart sends the new position at once.
        scope.launch {
            seekChannel.emit(Unit)
        }
    }
}
