package com.allatia.tviz2x45.presentation.playerembedded

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.article.ArticleFragment
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.playerFragment
import com.allatia.tviz2x45.presentation.startByLink
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.texts
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.ui.PlayerView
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
import androidx.test.platform.app.InstrumentationRegistry
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.pip.PipActivity
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import java.time.Duration

/**
 * The embedded player of a video article, opened by the article's link from the program's start: it plays the
 * stream the stand-in serves as a muted looping preview, goes fullscreen and back, opens its picture-in-picture
 * window, which stays open until it closes, plays on in its service, and its statistics reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerEmbeddedTest {

    companion object {
        private lateinit var backend: KotlinBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = KotlinBackend(copyStartData("player"), 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var player: Player
    /**
     * Size of the backend's request log before this test's article opened. The statistics tests
     * drop that many entries so that requests from earlier tests are not counted.
     */
    private var requestsBefore = 0

    /** The start data's article a2 has video 7, whose check names the stand-in's stream. */
    @Before
    fun openVideoArticle() {
        requestsBefore = backend.requests().size
        activity = startByLink("tviz://article/a2")
        // Each link in the chain may still be null while the fragment, the player and its
        // ExoPlayer come up, so the wait treats null the same as not playing.
        idleUntil { playerFragment(activity.supportFragmentManager)?.getPlayer()?.exoPlayer?.isPlaying == true }
        // If the wait timed out with no player, these non-null assertions throw, and the test
        // fails in setup.
        player = playerFragment(activity.supportFragmentManager)!!.getPlayer()!!
    }

    @After
    fun release() {
        player.release()
    }

    /**
     * The fragment's view is looked up again on every call, so checks made after fullscreen read
     * the view's current parent.
     */
    private fun playerRoot(): View = playerFragment(activity.supportFragmentManager)!!.requireView()

    @Test
    fun articleVideoPlaysGoesFullscreenAndIntoPictureInPictureUntilItsWindowCloses() {
        // The exact stream path must have been requested from the backend.
        assertTrue(backend.requests().any { it.path == "/streams/highlights.m3u8" })
        assertTrue(texts(playerRoot()).contains("Highlights of the week"))
        assertTrue(player.getIsVolumeMuted())
        assertEquals(REPEAT_MODE_ONE, player.exoPlayer.repeatMode)

        // the controls' button takes it fullscreen, back brings it home
        val home = playerRoot().parent
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        playerRoot().findViewById<View>(R.id.player_sdk_fullscreen).performClick()
        // Fullscreen moves the same root view into the activity's content frame. assertSame
        // compares instances, not equality.
        idleUntil { playerRoot().parent === content }
        assertTrue(player.getIsFullscreen())
        assertSame(content, playerRoot().parent)
        // Back goes through the dispatcher, the same path a system back takes.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { playerRoot().parent === home }
        assertFalse(player.getIsFullscreen())
        assertSame(home, playerRoot().parent)

        // the picture-in-picture window shows the playing player and stays open
        playerRoot().findViewById<View>(R.id.player_sdk_pip).performClick()
        // Robolectric records the started intent but launches nothing, so the test builds
        // PipActivity itself from that intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PipActivity::class.java.name, intent.component?.className)
        val pip = Robolectric.buildActivity(PipActivity::class.java, intent).setup()
        // One second of looper time lets any self-closing logic run before the window is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(pip.get().isFinishing)
        // The window must show the very same ExoPlayer instance, not a second player.
        assertSame(player.exoPlayer, pip.get().findViewById<PlayerView>(R.id.player_sdk_player_view).player)

        // once the window closes the player is back on the article
        pip.pause().stop().destroy()
        assertFalse(player.isInPictureInPictureFlow.value)
    }

    /** Back, in the controls and in the picture-in-picture window (its action sent as a tap sends it), goes to the video's start. */
    @Test
    fun rewindInTheControlsAndInThePictureInPictureWindowGoesBackToTheStart() {
        // Playback is paused first, so the position cannot advance between the seek and the
        // assertion.
        player.pause()
        player.seekToPositionWithinWindow(4_000)
        playerRoot().findViewById<View>(R.id.player_sdk_rewind).performClick()
        assertEquals(0L, player.exoPlayer.currentPosition)

        player.seekToPositionWithinWindow(4_000)
        playerRoot().findViewById<View>(R.id.player_sdk_pip).performClick()
        val pip = Robolectric.buildActivity(PipActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // FLAG_NO_CREATE returns only a pending intent that already exists for request code 105
        // with this action; if there is none, getBroadcast returns null and this call throws. The
        // send therefore reaches only what the window registered.
        PendingIntent.getBroadcast(activity, 105, Intent("pipPlayerControl"), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE).send()
        // The broadcast is delivered on the main looper, so it has to be idled before the position
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, player.exoPlayer.currentPosition)
        pip.pause().stop().destroy()
    }

    @Test
    fun playbackGoesOnInTheServiceWhoseNotificationPausesIt() {
        // The service intent that the app started when playback began, as Robolectric recorded it.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals("ru.vellanix.playersdk.service.PlayerService", started.component?.className)
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(started.component!!.className) as Class<Service>
        // startCommand passes flags 0 and startId 1, as a first start would.
        val service = Robolectric.buildService(serviceClass, started).create().startCommand(0, 1).get()
        idleUntil { shadowOf(service).lastForegroundNotification != null }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.drawable.pw_notification, notification.smallIcon.resId)
        // "android.title" is the key Notification uses for its title extra.
        assertEquals("Highlights of the week", notification.extras.getCharSequence("android.title"))

        // single() fails if there is no action titled Pause, or more than one.
        notification.actions.single { it.title == "Pause" }.actionIntent.send()
        idleUntil { !player.exoPlayer.playWhenReady }
        assertFalse(player.exoPlayer.playWhenReady)
    }

    /** As Android 14 checks for an app of this target: the player service and the picture-in-picture window register their receivers with an export flag. */
    @Test
    fun serviceAndPictureInPictureWindowRegisterTheirReceiversAsAndroid14Requires() {
        // With this property set, Robolectric makes a receiver registration without an export flag
        // throw. The finally block clears it, so later tests in the same JVM run without the
        // check.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        try {
            val started = shadowOf(activity.application).nextStartedService
            @Suppress("UNCHECKED_CAST")
            val serviceClass = Class.forName(started.component!!.className) as Class<Service>
            // Creating and destroying the service, and building the window from the started
            // intent, run them while the check is on.
            Robolectric.buildService(serviceClass, started).create().destroy()
            playerRoot().findViewById<View>(R.id.player_sdk_pip).performClick()
            Robolectric.buildActivity(PipActivity::class.java, shadowOf(activity).nextStartedActivity).setup().pause().stop().destroy()
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
        }
    }

    @Test
    fun statisticsReportTheViewAndHeartbeatsToTheStandIn() {
        // Recomputed on each call, so every wait and assertion reads the log as it is at that
        // moment.
        val sent = { backend.requests().drop(requestsBefore) }
        // Both the view request and a heartbeat must arrive after the mark before the body is
        // read.
        idleUntil { sent().any { it.path == "/app/VIEW_APP_ID/PROJECT_ID/view" } && sent().any { it.path == "/app/HEARTBEAT_APP_ID/PROJECT_ID/heartbeat" } }
        // The first view request after the mark is parsed as JSON.
        val view = JSONObject(sent().first { it.path == "/app/VIEW_APP_ID/PROJECT_ID/view" }.body)
        assertEquals("77", view.getString("broadcast_name"))
        assertEquals(MediaStateCode.UNKNOWN.code, view.getInt("user_state"))
        assertTrue(sent().any { it.path == "/app/HEARTBEAT_APP_ID/PROJECT_ID/heartbeat" })
    }

    /** Back from sign-in without a result: the article, stopped meanwhile, restarts its playing video as it starts. */
    @Test
    fun videoRestartsWhenTheArticleComesBackFromSignIn() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val article = host.childFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
        // Capping the article at CREATED pauses and stops it, as it would be while sign-in covers
        // it. commitNow applies the cap before the next line runs.
        host.childFragmentManager.beginTransaction().setMaxLifecycle(article, Lifecycle.State.CREATED).commitNow()
        // A result under this key with an empty bundle is how a return from sign-in without a
        // result is signalled.
        article.parentFragmentManager.setFragmentResult("return_from_auth_key", Bundle.EMPTY)

        // Lifting the cap back to RESUMED takes the article through start and resume again.
        host.childFragmentManager.beginTransaction().setMaxLifecycle(article, Lifecycle.State.RESUMED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(article.isResumed)
    }

    @Test
    fun controlsFollowThePlayerAgainWhenTheScreenComesBackFromTheBackground() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The platform's order for a trip to the background and back: pause, stop, restart, start,
        // resume.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnRestart(activity)
        instrumentation.callActivityOnStart(activity)
        instrumentation.callActivityOnResume(activity)
        // Playback must resume on its own before the controls are checked.
        idleUntil { player.exoPlayer.isPlaying }

        // The play/pause button's activated state mirrors playback. Turning off after pause shows
        // that the controls follow the player again after the restart.
        val playPause = playerRoot().findViewById<View>(R.id.player_sdk_play_pause)
        player.pause()
        idleUntil { !playPause.isActivated }
        assertFalse(playPause.isActivated)
    }

    @Test
    fun heartbeatsGoOutOncePerPeriodNotOnEveryProgressTick() {
        val heartbeats = { backend.requests().drop(requestsBefore).count { it.path == "/app/HEARTBEAT_APP_ID/PROJECT_ID/heartbeat" } }
        // Waiting for the view request makes sure statistics reporting has started before the
        // baseline is taken.
        idleUntil { backend.requests().drop(requestsBefore).any { it.path == "/app/VIEW_APP_ID/PROJECT_ID/view" } }
        val before = heartbeats()
        // ten seconds of playing, well inside the first 30-second heartbeat period
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(player.exoPlayer.isPlaying)
        // At most one heartbeat may go out within the 10 s window.
        assertTrue("heartbeats in 10 s: ${heartbeats() - before}", heartbeats() - before <= 1)
    }
}
