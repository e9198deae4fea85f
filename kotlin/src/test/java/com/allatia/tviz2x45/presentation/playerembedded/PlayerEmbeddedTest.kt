package com.allatia.tviz2x45.presentation.playerembedded

import android.app.Service
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.presentation.article.ArticleViewModel
import com.allatia.tviz2x45.presentation.awaitResult
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import kotlinbackend.KotlinBackend
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellanix.playersdk.MediaItem
import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.pip.PipActivity
import ru.vellanix.playersdk.widget.PlayerControls
import ru.vellanix.playersdk.statistics.matchtv.MatchTvStatisticsCollector
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.time.Duration

/**
 * Issue 17: the embedded player, hosted as the article, match and broadcast screens host it, plays the
 * video url the server stand-in serves, and its statistics collectors report to the local server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerEmbeddedTest {

    /** A screen that hosts the embedded player in a child container, as the app's screens do. */
    class HostFragment : Fragment(), PlayerEmbeddedFragment.PlayerEmbeddedListener {
        override val broadcastId = "b1"
        override val mediaId = "7"
        // the channel whose Mediascope heartbeats the view model sends
        override val iconResId: Int = 92
        override fun onPlaybackRestarted() {}
        override fun onTrialFinished() {}
        override fun onTrialPlaybackEnded() {}
        override fun onTrialBuyClicked() {}

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentContainerView(requireContext()).apply { id = R.id.fragmentContainerPlayer }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            childFragmentManager.beginTransaction().add(R.id.fragmentContainerPlayer, PlayerEmbeddedFragment()).commitNow()
        }
    }

    companion object {
        private lateinit var backend: KotlinBackend

        /** The stand-in serves the start data, a short stream and the check of video 7 that names it; the app reads its hosts at start. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            val data = copyStartData("player")
            backend = KotlinBackend(data, 60_000)
            backend.start(0)
            val base = backend.baseUrl().trimEnd('/')
            Files.createDirectories(data.resolve("streams"))
            Files.write(data.resolve("streams/clip.wav"), wav())
            Files.createDirectories(data.resolve("videos/7"))
            Files.writeString(
                data.resolve("videos/7/check.json"),
                """{"result": {"url": "$base/streams/clip.wav", "media_id": 7, "video_platform": {"id": "55", "name": "UMA_MEDIA"}}}""",
            )
            System.setProperty("tviz.api.url", backend.baseUrl())
            System.setProperty("tviz.stats.url", base)
            System.setProperty("tviz.webcaster.url", base)
            System.setProperty("tviz.mediascope.url", base)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            listOf("tviz.api.url", "tviz.stats.url", "tviz.webcaster.url", "tviz.mediascope.url").forEach(System::clearProperty)
        }

        /** Ten seconds of silence as a 8 kHz mono 16-bit WAV file. */
        private fun wav(): ByteArray {
            val data = ByteArray(8000 * 2 * 10)
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
            header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            header.put("data".toByteArray()).putInt(data.size)
            return ByteArrayOutputStream().apply { write(header.array()); write(data) }.toByteArray()
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var embedded: PlayerEmbeddedFragment
    private lateinit var player: Player

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        embedded = host.childFragmentManager.findFragmentById(R.id.fragmentContainerPlayer) as PlayerEmbeddedFragment
    }

    @After
    fun stop() {
        if (::player.isInitialized) player.release()
    }

    /** The video the article screen would play: checked through the app's own view model and the stand-in. */
    private fun servedVideo(): CheckedVideo {
        val articleViewModel = ViewModelProvider(activity, activity.viewModelFactory)[ArticleViewModel::class.java]
        articleViewModel.loadCheckedVideo(7)
        val result = awaitResult(articleViewModel.checkedVideo)
        assertTrue("$result; requests: ${backend.requests()}", result is Resource.Success)
        return (result as Resource.Success).data
    }

    private fun startPlayback(autoPlay: Boolean) {
        val video = servedVideo()
        embedded.startPlayback(
            MediaItem(video.url, MediaType.PROGRESSIVE),
            MediaStateCode.ARCHIVE,
            AnalyticsVideoType.REVIEW,
            video.mediaId,
            false,
            video.videoPlatform,
            autoPlay = autoPlay,
        )
        player = ViewModelProvider(embedded, activity.viewModelFactory)[PlayerEmbeddedViewModel::class.java].player!!
    }

    @Test
    fun autoStartedPlayerPlaysTheServedVideoAsAMutedPreviewGoesFullscreenAndPausesWhenCleared() {
        startPlayback(autoPlay = true)
        waitFor { backend.requests().any { it.path == "/streams/clip.wav" } && player.exoPlayer.isPlaying }

        // the preview is muted and loops, in its place on the screen
        assertTrue(player.getIsVolumeMuted())
        assertEquals(REPEAT_MODE_ONE, player.exoPlayer.repeatMode)
        assertFalse(player.getIsFullscreen())

        // the controls' button takes it fullscreen, back brings it home
        val playerRoot = embedded.childFragmentManager.findFragmentById(R.id.fragmentContainerPlayerEmbedded)!!.requireView()
        val home = playerRoot.parent
        playerRoot.findViewById<View>(R.id.player_sdk_fullscreen).performClick()
        idle(Duration.ofSeconds(1))
        assertTrue(player.getIsFullscreen())
        assertSame(activity.findViewById<ViewGroup>(android.R.id.content), playerRoot.parent)
        // the controls keep following the player while fullscreen
        playerRoot.findViewById<View>(R.id.player_sdk_play_pause).performClick()
        idle(Duration.ofMillis(100))
        assertFalse(player.exoPlayer.playWhenReady)
        assertFalse(playerRoot.findViewById<PlayerControls>(R.id.playerControls).playing)
        playerRoot.findViewById<View>(R.id.player_sdk_play_pause).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(Duration.ofSeconds(1))
        assertFalse(player.getIsFullscreen())
        assertSame(home, playerRoot.parent)

        // a host clears the player before a purchase: playback stops
        embedded.clearViewModelState()
        assertFalse(player.exoPlayer.playWhenReady)
    }

    @Test
    fun pipButtonOpensThePictureInPictureWindowWithThePlayingMedia() {
        startPlayback(autoPlay = true)
        waitFor { player.exoPlayer.isPlaying }

        embedded.childFragmentManager.findFragmentById(R.id.fragmentContainerPlayerEmbedded)!!
            .requireView().findViewById<View>(R.id.player_sdk_pip).performClick()
        idle(Duration.ofMillis(100))

        assertEquals(PipActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(player.mediaItem != null)
    }

    @Test
    fun playbackGoesOnInTheServiceWhoseNotificationPausesIt() {
        startPlayback(autoPlay = true)
        waitFor { player.exoPlayer.isPlaying }

        val started = shadowOf(activity.application).nextStartedService
        assertEquals("ru.vellanix.playersdk.service.PlayerService", started.component?.className)
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(started.component!!.className) as Class<Service>
        val service = Robolectric.buildService(serviceClass, started).create().startCommand(0, 1).get()
        idle(Duration.ofMillis(500))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.drawable.pw_notification, notification.smallIcon.resId)
        val pause = notification.actions.single { it.title == "Pause" }

        pause.actionIntent.send()
        idle(Duration.ofMillis(100))
        assertFalse(player.exoPlayer.playWhenReady)
    }

    @Test
    fun statisticsCollectorsSendTheirViewAndHeartbeatsToTheLocalServer() {
        startPlayback(autoPlay = false)
        // the statistics data is loaded and handed to the collectors before the viewer presses play
        val matchTv = player.getStatisticsCollectorList().filterIsInstance<MatchTvStatisticsCollector>().single()
        waitFor { matchTv.config != null }
        embedded.childFragmentManager.findFragmentById(R.id.fragmentContainerPlayerEmbedded)!!
            .requireView().findViewById<View>(R.id.player_sdk_play_pause).performClick()

        waitFor {
            backend.requests().any { it.path == "/app/VIEW_APP_ID/PROJECT_ID/view" } &&
                backend.requests().any { it.path == "/app/HEARTBEAT_APP_ID/PROJECT_ID/heartbeat" } &&
                backend.requests().any { it.path == "/heartbeat" }
        }
        val view = JSONObject(backend.requests().first { it.path.endsWith("/view") }.body)
        assertEquals("55", view.getString("broadcast_name"))
        assertEquals(MediaStateCode.ARCHIVE.code, view.getInt("user_state"))
        val mediascope = backend.requests().first { it.path == "/heartbeat" }.query
        assertTrue(mediascope, mediascope.contains("cid=133529"))
    }

    private fun idle(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            idle(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("timed out; requests: ${backend.requests()}", condition())
    }

}
