/*
 * Sends HTTP GET and POST requests and turns any status outside 200–299 into an HttpException. The
 * public suspend functions switch to Dispatchers.IO. The POST variants encode their body to bytes
 * first, then hand doPostRequest a callback that sets headers and writes that body before the
 * response code is read. Every connection is disconnected in a finally block, whether the call
 * returns or throws.
 */
package ru.vellanix.playersdk.statistics

import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HttpRequestHelper {

    suspend fun doGetRequest(url: URL) {
        withContext(Dispatchers.IO) {
            val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection

            try {
                urlConnection.doOutput = false
                urlConnection.connectTimeout = 10000
                urlConnection.readTimeout = 10000

                // Reading responseCode is what connects and waits for the reply; with doOutput
                // false no body is sent.
                if (!isSuccessCode(urlConnection.responseCode)) {
                    throw HttpException(urlConnection.responseCode, urlConnection.responseMessage)
                }

            } finally {
                urlConnection.disconnect()
            }
        }
    }

    suspend fun doJsonPostRequest(url: URL, json: String) {
        withContext(Dispatchers.IO) {

            // Kotlin's toByteArray defaults to UTF-8, matching the charset header below.
            val jsonBytes = json.toByteArray()

            doPostRequest(url) { conn ->
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("charset", "utf-8")

                // Closing the stream through use ends the chunked body before doPostRequest reads
                // the response code.
                BufferedOutputStream(conn.outputStream).use { os ->
                    os.write(jsonBytes)
                }
            }
        }
    }

    suspend fun doUrlFormEncodedPostRequest(url: URL, map: Map<String, String?>) {
        withContext(Dispatchers.IO) {

            val bytes = buildFormBody(map).toByteArray()

            doPostRequest(url) { conn ->
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.setRequestProperty("charset", "utf-8")

                BufferedOutputStream(conn.outputStream).use { os ->
                    os.write(bytes)
                }
            }
        }
    }

    // Opens a streaming POST connection, lets the caller write the body and fails on a non-2xx response.
    private fun doPostRequest(url: URL, connectionSetup: (HttpURLConnection) -> Unit) {
        val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection

        try {
            urlConnection.doOutput = true
            urlConnection.connectTimeout = 10000
            urlConnection.readTimeout = 10000
            // A chunk length of 0 picks the default chunk size, so the body streams without
            // needing a Content-Length.
            urlConnection.setChunkedStreamingMode(0)

            // The callback must set its headers before touching outputStream, because request
            // properties cannot change once the connection is open.
            connectionSetup(urlConnection)

            if (!isSuccessCode(urlConnection.responseCode)) {
                throw HttpException(urlConnection.responseCode, urlConnection.responseMessage)
            }
        } finally {
            urlConnection.disconnect()
        }
    }

    // Entries with a null value are left out of the body.
    private fun buildFormBody(map: Map<String, String?>): String {
        val result = StringBuilder()

        for ((key, value) in map) {
            if (value == null) {
                continue
            }
            // Example: a=1, b=null, c="x y" gives "a=1&c=x+y". A skipped leading entry leaves no
            // stray "&".
            if (result.isNotEmpty()) {
                result.append("&")
            }
            result.append(URLEncoder.encode(key, "utf-8")).append('=').append(URLEncoder.encode(value, "utf-8"))
        }

        return result.toString()
    }

    private fun isSuccessCode(statusCode: Int): Boolean {
        // Example: 204 passes, while 304 or 404 makes the caller throw.
        return statusCode in 200..299
    }

    /**
     * Extends Throwable directly, so a catch of Exception does not catch it.
     */
    class HttpException(private val statusCode: Int, message: String?) : Throwable(message)

}
