package ru.vellanix.playersdk.statistics.mediascope

import ru.vellanix.playersdk.statistics.HttpRequestHelper
import java.net.URL

/** What the Mediascope heartbeats say of the content being watched. */
data class Heartbeat(
    val prodId: Long,
    val contentId: Long,
    val duration: Long,
    val division: String,
    val assetId: String,
    val contentType: EventType,
)

/** The kind of content a heartbeat reports. */
enum class EventType(val code: Int) {
    LIVE(1),
}

/**
 * Sends one Mediascope heartbeat as a GET request with its values in the query. The service's
 * address comes from the setting tviz.mediascope.url.
 */
internal class HeartbeatSender(private val http: HttpRequestHelper) {

    suspend fun send(
        prodId: Long,
        contentId: Long,
        duration: Long,
        viewSeconds: Long,
        timeSeconds: Long,
        contentType: EventType,
        version: Int,
        adId: String,
        packageName: String,
        division: String,
        assetId: String,
    ) {
        val query = linkedMapOf(
            "idc" to prodId, "cid" to contentId, "fts" to duration, "view" to viewSeconds, "ts" to timeSeconds,
            "type" to contentType.code, "ver" to version, "uid" to adId, "app" to packageName,
            "division" to division, "media" to assetId,
        ).entries.joinToString("&") { (key, value) -> key + "=" + java.net.URLEncoder.encode(value.toString(), "utf-8") }
        http.doGetRequest(URL(System.getProperty("tviz.mediascope.url", "https://heartbeat.mediascope.example") + "/heartbeat?" + query))
    }
}
