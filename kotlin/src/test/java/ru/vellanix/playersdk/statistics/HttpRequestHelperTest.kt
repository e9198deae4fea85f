/*
 * Starts a JDK HttpServer on a free local port before each test. The server records the last
 * request body and answers with the status the test sets, and HttpRequestHelper is called against
 * it.
 */
package ru.vellanix.playersdk.statistics

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URL

/** The statistics senders' HTTP rules: form bodies leave out null values, and a non-2xx answer is an error. */
@RunWith(RobolectricTestRunner::class)
class HttpRequestHelperTest {

    private lateinit var server: HttpServer
    /**
     * Volatile because the server's handler thread writes body and reads status, while the test
     * thread does the opposite.
     */
    @Volatile private var body = ""
    @Volatile private var status = 200

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    private fun url() = URL("http://127.0.0.1:${server.address.port}/event")

    @Test
    fun formPostLeavesOutNullValuesAndEncodesTheRest() = runBlocking {
        HttpRequestHelper().doUrlFormEncodedPostRequest(url(), linkedMapOf("a" to "1", "b" to null, "c" to "x y&z"))
        // The null value of b is dropped, the space becomes + and & becomes %26; linkedMapOf keeps
        // a before c.
        assertEquals("a=1&c=x+y%26z", body)
    }

    @Test
    fun serverErrorIsReportedAsHttpException() = runBlocking {
        status = 500
        try {
            HttpRequestHelper().doJsonPostRequest(url(), "{}")
            fail("no error for a 500 answer")
        } catch (e: HttpRequestHelper.HttpException) {
            // The body still arrived, so the error comes after the request was sent.
            assertEquals("{}", body)
        }
    }
}
