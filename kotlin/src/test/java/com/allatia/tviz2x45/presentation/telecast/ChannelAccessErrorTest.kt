package com.allatia.tviz2x45.presentation.telecast

import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.awaitResult
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.sun.net.httpserver.HttpServer
import errors.ErrorTypeSubscription
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A channel the server refuses (HTTP 403) reaches the telecast screen as a subscription error. */
@RunWith(RobolectricTestRunner::class)
class ChannelAccessErrorTest {

    companion object {
        /**
         * Port 0 lets the system pick a free port, read back from server.address when the URL is
         * set.
         */
        private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        @BeforeClass @JvmStatic
        fun start() {
            server.createContext("/") { ex ->
                val body = """{"error":"subscription required"}""".toByteArray()
                // The length passed equals the byte count written next; use closes the response
                // stream, which ends the exchange.
                ex.sendResponseHeaders(403, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
            System.setProperty("tviz.api.url", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop(0)
    }

    @Test
    fun aRefusedChannelIsASubscriptionError() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[TelecastViewModel::class.java]

        viewModel.loadChannelAccess(5)

        val result = awaitResult(viewModel.channelAccess)
        // The result's string is the failure message, so an unexpected error type is shown when
        // the check fails; the cast itself throws if the result is not an Error.
        assertTrue(result.toString(), (result as Resource.Error).error is ErrorTypeSubscription)
    }
}
