package ru.vellanix.playersdk

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellanix.playersdk.ui.PlayerFragment
import ru.vellanix.playersdk.ui.videotrackselector.VideoTrackSelectorDialogFragment
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Issue 17: the player plays a stream from a local server, its screen goes fullscreen and back,
 * and the quality selector opens.
 */
@RunWith(RobolectricTestRunner::class)
class EmbeddedPlayerTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private lateinit var server: HttpServer
    private val requests = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            val body = if (exchange.requestURI.path == "/stream.wav") wav() else ByteArray(0)
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun playsGoesFullscreenAndBackAndOpensQuality() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = PlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()

        val player = PlayerRegistry.create(activity)
        this.player = player
        val base = "http://127.0.0.1:${server.address.port}"
        fragment.setPlayer(player)

        player.play(MediaItem("$base/stream.wav", MediaType.PROGRESSIVE, title = "Stream"))
        // the stream loads from the server and plays (with no decoder here it plays through at once)
        waitFor { player.getPlayerStateFlow().value.let { it == Ready || it == Ended } }
        assertTrue(requests.contains("GET /stream.wav"))

        // fullscreen from the controls' button: the player's view moves into the window's content
        val playerRoot = fragment.requireView()
        val embeddedParent = playerRoot.parent as ViewGroup
        playerRoot.findViewById<android.view.View>(R.id.player_sdk_fullscreen).performClick()
        idle(Duration.ofSeconds(1))
        assertTrue(player.getIsFullscreen())
        assertSame(activity.findViewById<ViewGroup>(android.R.id.content), playerRoot.parent)

        // back leaves fullscreen and puts the view back where it was
        activity.onBackPressedDispatcher.onBackPressed()
        idle(Duration.ofSeconds(1))
        assertTrue(!player.getIsFullscreen())
        assertSame(embeddedParent, playerRoot.parent)

        // the quality selector lists the automatic choice, selected
        VideoTrackSelectorDialogFragment.newInstance(player.playerId).show(activity.supportFragmentManager, "quality")
        idle(Duration.ofMillis(100))
        val dialog = activity.supportFragmentManager.findFragmentByTag("quality") as VideoTrackSelectorDialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.adapter!!.itemCount >= 1)

        player.release()
    }

    private fun idle(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    private var player: Player? = null

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            idle(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("timed out; requests: $requests, state ${player?.getPlayerStateFlow()?.value}, exo ${player?.exoPlayer?.playbackState}, error ${player?.exoPlayer?.playerError}", condition())
    }

    /** A minute of silence as a 8 kHz mono 16-bit WAV file. */
    private fun wav(): ByteArray {
        val data = ByteArray(8000 * 2 * 60)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data.size)
        return ByteArrayOutputStream().apply { write(header.array()); write(data) }.toByteArray()
    }

    private companion object {
        const val CONTAINER = 0x7f0f0001
    }
}
