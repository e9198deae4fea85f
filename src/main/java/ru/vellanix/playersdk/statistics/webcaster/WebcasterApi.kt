package ru.vellanix.playersdk.statistics.webcaster

import ru.vellanix.playersdk.statistics.HttpRequestHelper
import java.net.URL

/** Where and as whom the Webcaster collector reports the position of a Webcaster stream. */
data class WebcasterConfig(
    val apiUrl: String,
    val partnerId: String,
    val userId: String?,
    val sessionId: String?,
)

/** Sends one Webcaster statistics event as a form post to the api url. */
class WebcasterApiHelper(private val http: HttpRequestHelper) {

    suspend fun sendEvent(
        apiUrl: String,
        event: String,
        partnerId: String,
        userId: String?,
        sessionId: String?,
        position: String,
        ticket: String,
        sign: String,
        exp: String,
        outerId: String,
    ) {
        http.doUrlFormEncodedPostRequest(
            URL(apiUrl),
            linkedMapOf(
                "event" to event,
                "partner_id" to partnerId,
                "user_id" to userId,
                "session_id" to sessionId,
                "position" to position,
                "ticket" to ticket,
                "sign" to sign,
                "exp" to exp,
                "outer_id" to outerId,
            )
        )
    }
}
