package ru.vellanix.playersdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.playerFragment
import com.allatia.tviz2x45.presentation.startByLink
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.texts
import kotlinbackend.KotlinBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import ru.vellanix.playersdk.statistics.mediascope.EventType
import ru.vellanix.playersdk.statistics.mediascope.Heartbeat
import ru.vellanix.playersdk.statistics.mediascope.MediascopeStatisticsCollector
import ru.vellanix.playersdk.ui.audiotrackselector.AudioTrackSelectorDialogFragment
import ru.vellanix.playersdk.ui.menu.MenuDialogFragment
import ru.vellanix.playersdk.ui.videotrackselector.VideoTrackSelectorDialogFragment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The player of the telecast screen, opened by the telecast's link from the program's start, plays the channel's
 * stream from the stand-in (two qualities, two audio renditions); its menu's quality and audio selectors list
 * them, and the quality chosen there is the one the player keeps.
 */
@RunWith(RobolectricTestRunner::class)
class EmbeddedPlayerTest {

    companion object {
        private lateinit var backend: KotlinBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = KotlinBackend(copyStartData("telecast-player"), 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    @Test
    fun telecastPlayerMenuListsTheStreamsQualitiesAndAudioRenditions() {
        val activity = startByLink("tviz://telecast/5/42")
        idleUntil { playerFragment(activity.supportFragmentManager)?.getPlayer()?.exoPlayer?.isPlaying == true }
        val fragment = playerFragment(activity.supportFragmentManager)!!
        val player = fragment.getPlayer()!!
        assertTrue(backend.requests().any { it.path == "/streams/highlights.m3u8" })

        assertEquals(listOf("English", "Russian"), choose(fragment.requireView(), "Audio"))
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(listOf("Auto", "360p", "720p"), choose(fragment.requireView(), "Quality"))

        // the quality chosen in its selector is the one the player keeps
        tapRow("720p")
        idleUntil { runBlocking { player.selectedVideoTrackFlow.first() }?.name == "720p" }
        assertEquals("720p", runBlocking { player.selectedVideoTrackFlow.first() }?.name)
        player.release()
    }

    @Test
    fun playerMenuAndSelectorsWhosePlayerIsGoneCloseWithoutCrashing() {
        val activity = startByLink("tviz://telecast/5/42")
        idleUntil { playerFragment(activity.supportFragmentManager)?.getPlayer() != null }
        val player = playerFragment(activity.supportFragmentManager)!!.getPlayer()!!
        // as after the process was restored: the dialogs come back, their player does not
        player.release()
        val dialogs = listOf(
            MenuDialogFragment.newInstance(player.playerId),
            VideoTrackSelectorDialogFragment.newInstance(player.playerId),
            AudioTrackSelectorDialogFragment.newInstance(player.playerId)
        )
        // what would crash the app on the main thread (a coroutine's failure goes there too)
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            for (dialog in dialogs) {
                dialog.show(activity.supportFragmentManager, null)
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(dialog.isAdded)
            }
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** With the content info the player's Mediascope collector makes for its channel, its heartbeats go on while playing, not while paused. */
    @Test
    fun mediascopeHeartbeatsDoNotGoOnWhilePaused() {
        val activity = startByLink("tviz://telecast/5/42")
        idleUntil { playerFragment(activity.supportFragmentManager)?.getPlayer()?.exoPlayer?.isPlaying == true }
        val player = playerFragment(activity.supportFragmentManager)!!.getPlayer()!!
        player.getStatisticsCollectorList().filterIsInstance<MediascopeStatisticsCollector>().single()
            .setHeartbeatFactory { Heartbeat(2L, 133529L, 128L, "MEDIASCOPE_DIVISION", "MEDIASCOPE_ASSET_ID", EventType.LIVE) }
        val heartbeats = { backend.requests().count { it.path == "/heartbeat" } }
        player.play(player.mediaItem!!)
        idleUntil { heartbeats() > 0 }

        player.pause()
        idleUntil { !player.exoPlayer.isPlaying }
        val paused = heartbeats()
        // a minute paused: no more than the pause's own heartbeat
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertTrue("heartbeats while paused: ${heartbeats() - paused}", heartbeats() - paused <= 1)
        player.release()
    }

    /** Opens the player's menu, taps its row [row] and answers the rows of the selector it opens. */
    private fun choose(playerView: View, row: String): List<String> {
        playerView.findViewById<View>(R.id.player_sdk_more).performClick()
        idleUntil { shownRows().contains(row) }
        val menu = ShadowDialog.getLatestDialog()
        tapRow(row)
        idleUntil { ShadowDialog.getLatestDialog() !== menu && shownRows().size > 1 }
        return shownRows()
    }

    /** The texts of the rows of the shown dialog's list. */
    private fun shownRows(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return lists(dialog.window!!.decorView).firstOrNull()?.let { texts(it) }.orEmpty()
    }

    /** Taps the row of the shown dialog's list that shows [text]. */
    private fun tapRow(text: String) {
        val list = lists(ShadowDialog.getLatestDialog().window!!.decorView).first()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
        (row ?: throw AssertionError("no row '$text' in ${texts(list)}")).performClick()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
