/*
 * Opens the article, author, sport and selection screens from the feed, and the search and
 * channels screens by link through startByLink. Each test then checks the texts that a
 * KotlinBackend serving the copied "content" data puts on screen. start and startWithLink both set
 * activity and host, which shown and assertShows read, so one of them must run first in each test.
 * assertShows waits through idleUntil until each expected string is contained in some shown text.
 * The data folder path is kept so a test can add served files before starting the app.
 */
package com.allatia.tviz2x45.presentation

import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.channels.ChannelsFragment
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.selection.SelectionDialogArgs
import com.allatia.tviz2x45.presentation.selection.SelectionDialogFragment
import com.allatia.tviz2x45.presentation.selection.SelectionItem
import kotlinbackend.KotlinBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files
import java.nio.file.Path
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_INSTANT

/**
 * The article (its likes and share, and leaving it by back and by the bottom bar), author, sport and selection screens,
 * opened from the feed through the app's nav graph, and the search and channels screens, opened by their links
 * through the start activity, show what the server stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    companion object {
        private lateinit var backend: KotlinBackend
        /**
         * Kept so channelsLiveRowOpensTheTelecast can write an extra schedule file into the served
         * data.
         */
        private lateinit var data: Path

        @BeforeClass @JvmStatic
        fun startBackend() {
            data = copyStartData("content")
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /** The texts of the screen the nav graph shows now. */
    private fun shown() = host.childFragmentManager.primaryNavigationFragment?.view?.let(::texts).orEmpty()

    /** Starts the app and waits for the feed, from where the other screens are opened. */
    private fun start() {
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }
    }

    /** Opens [link] as another app would: through the start activity, which hands it on to the main screen. */
    private fun startWithLink(link: String) {
        // startByLink returns the main activity, whose nav host already holds the linked
        // destination.
        activity = startByLink(link)
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Waits until each expected text is part of a shown text. */
    private fun assertShows(vararg expected: String) {
        // Recomputed on each call, so the wait and the failure message both see the current
        // screen. Matching is by substring, so "Desk" also matches a longer text.
        val missing = { expected.filter { e -> shown().none { it.contains(e) } } }
        idleUntil { missing().isEmpty() }
        // Runs after the wait, so a timeout fails with the missing strings and the whole screen.
        assertTrue("missing ${missing()} in ${shown()}", missing().isEmpty())
    }

    @Test
    fun articleShowsItsTextAndIsLeftByBackAndByTheBottomBar() {
        start()
        host.navController.navigate(Uri.parse("tviz://article/a1"))

        assertShows("Season opens tonight", "The season starts at 19:00 with the cup holders at home.", "Desk")
        assertEquals(R.id.articleFragment, host.navController.currentDestination?.id)
        // The like button shows the article's served like count.
        assertEquals("4", activity.findViewById<TextView>(R.id.likeButtonLight).text.toString())

        // Sharing a link with no in-app destination copies it; it does not open the article again.
        activity.findViewById<View>(R.id.buttonShare).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The /articles/a1/share request and the clip may arrive in either order, so the wait
        // needs both.
        idleUntil { backend.requests().any { it.path == "/articles/a1/share" } && clipboard.primaryClip != null }
        val clip = clipboard.primaryClip
        assertEquals("https://sport.example/article/a1", clip?.getItemAt(0)?.text.toString())
        // The feed is still directly below the article, so sharing pushed no second article.
        assertEquals(R.id.feedFragment, host.navController.previousBackStackEntry?.destination?.id)

        // Back returns to the feed, then the article is opened again to test leaving it by the
        // bottom bar.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }
        host.navController.navigate(Uri.parse("tviz://article/a1"))
        assertShows("Season opens tonight")
        // Setting selectedItemId acts like tapping that bottom bar item.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.channelsFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ChannelsFragment }

        assertTrue(host.childFragmentManager.primaryNavigationFragment is ChannelsFragment)
    }

    @Test
    fun authorShowsTheirArticles() {
        start()
        // authorId is passed as the bundle argument of the author destination.
        host.navController.navigate(R.id.authorFragment, bundleOf("authorId" to "au1"))

        assertShows("Desk", "Season opens tonight", "Coach signs on")
        assertEquals(R.id.authorFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun searchLinkShowsTheServedHits() {
        startWithLink("tviz://search?query=Coach")

        assertShows("Coach signs on")
        assertEquals(R.id.searchFragment, host.navController.currentDestination?.id)
        // The query from the link must reach the /search request.
        assertTrue(backend.requests().any { it.path == "/search" && it.query.contains("query=Coach") })
    }

    @Test
    fun channelsLinkShowsTheScheduleOfTheFirstChannel() {
        startWithLink("tviz://channels")

        assertShows("Evening news")
        assertEquals(R.id.channelsFragment, host.navController.currentDestination?.id)
        // Without a channelId, the link opens the schedule of channel 5, the first channel in the
        // served data.
        assertTrue(backend.requests().any { it.path == "/channels/5/schedule" })
    }

    /** The live telecast's row opens that telecast of the channel, with its player. */
    @Test
    fun channelsLiveRowOpensTheTelecast() {
        // The telecast is built around now so that it is on air: it started 30 minutes ago and
        // ends in 30 minutes.
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)
        // Written before the app starts, so the server has channel 6's schedule when the link asks
        // for it.
        Files.createDirectories(data.resolve("channels/6"))
        Files.writeString(data.resolve("channels/6/schedule.json"), """{"result":[{"id":61,"title":"Live talk",""" +
            """"dt_start":"${now.minusMinutes(30).format(ISO_INSTANT)}","dt_finish":"${now.plusMinutes(30).format(ISO_INSTANT)}"}]}""")
        // channelId=6 selects the channel whose schedule was just written.
        startWithLink("tviz://channels?channelId=6")
        assertShows("Live talk")

        // The schedule's only row, at child 0, is the live telecast.
        activity.findViewById<RecyclerView>(R.id.recyclerViewChannelSchedule).getChildAt(0).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.telecastFragment }

        val args = host.navController.currentBackStackEntry?.arguments
        // Compares the destination and both integer arguments in one list, so a failure shows all
        // three values.
        assertEquals(listOf(R.id.telecastFragment, 6, 61),
            listOf(host.navController.currentDestination?.id, args?.getInt("channelId"), args?.getInt("telecastId")))
    }

    @Test
    fun sportShowsItsTournaments() {
        start()
        host.navController.navigate(R.id.sportFragment)

        assertShows("Football", "Premier League")
    }

    @Test
    fun selectionReturnsTheChosenItem() {
        start()
        val results = mutableListOf<Int>()
        // Listens on the host's child fragment manager, where the dialog sets its result, with the
        // activity as lifecycle owner.
        host.childFragmentManager.setFragmentResultListener(SelectionDialogFragment.REQUEST_KEY, activity) { _, bundle ->
            results += bundle.getInt(SelectionDialogFragment.KEY_SELECTED_INDEX)
        }
        // Two items with index 0 preselected; the test then taps the second item.
        val args = SelectionDialogArgs("Sort", listOf(SelectionItem("First"), SelectionItem("Second")), 0)
        host.navController.navigate(R.id.selectionDialogFragment, bundleOf("args" to args))
        // Looked up again on each call, because the dialog fragment and its view appear only after
        // navigate has been processed.
        val items = { host.childFragmentManager.fragments.filterIsInstance<SelectionDialogFragment>().firstOrNull()
            ?.view?.findViewById<ViewGroup>(R.id.itemsRecycler) }
        // Both item rows must be laid out before one is clicked.
        idleUntil { items()?.childCount == 2 }

        items()!!.getChildAt(1).findViewById<View>(R.id.button).performClick()
        idleUntil { results.isNotEmpty() }

        // Exactly one result with index 1 shows that the tap sent a single result for the second
        // item.
        assertEquals(listOf(1), results)
    }
}
