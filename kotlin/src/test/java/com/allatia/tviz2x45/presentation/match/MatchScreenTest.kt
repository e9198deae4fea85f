/*
 * Drives the match screen in Robolectric against a KotlinBackend seeded from the "match" start
 * data. The companion starts the backend once for the class, before any activity is built, and
 * stops it after the last test. Each test builds MainActivity, navigates its NavHostFragment to
 * the match destination with matchId m1, and then polls the decor view's texts through idleUntil
 * until the expected row appears. The refresh test counts the backend's logged requests, advances
 * the main looper's clock by the view model's refresh delay, and checks that each endpoint was
 * asked exactly once more.
 */
package com.allatia.tviz2x45.presentation.match

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.texts
import kotlinbackend.KotlinBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Path
import java.time.Duration

/** The match screen, opened through the nav graph, shows the served match, its statistics and its line-ups. */
@RunWith(RobolectricTestRunner::class)
class MatchScreenTest {

    companion object {
        /**
         * Shared by both tests, because the companion starts the backend once for the whole class.
         */
        private lateinit var backend: KotlinBackend
        private lateinit var data: Path

        /** Before the app is made: its graph builds the ApiService (reading tviz.api.url) in onCreate. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            // The data directory is filled from the shared "match" start data before the backend
            // is created on it.
            data = copyStartData("match")
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /**
     * Polls done with a 10-second wall-clock cap. Each round runs all due main-looper tasks and
     * then sleeps 20 ms, which gives work on other threads time to post its results. On timeout it
     * returns silently, so a screen that never filled in is reported by the assertion that
     * follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A tall screen, so the pages below the match header have room for their lists. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun matchScreenShowsTheServedMatchThenItsStatisticsAndLineUps() {
        // setup() takes the activity through create, start and resume, so its nav host exists when
        // it is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.matchFragment, bundleOf("matchId" to "m1"))
        val screen = activity.window.decorView
        // The yellow-card row is the signal that the timeline has been filled in; every assertion
        // below depends on that data having arrived.
        idleUntil { texts(screen).contains("Yellow card") }

        // The texts are captured once, so all three checks read the same state and print it when
        // one of them fails.
        val shown = texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("North Stars", "River City", "1:1", "Round 5", "Norway")))
        assertTrue(shown.toString(), shown.containsAll(listOf("1st half", "P. Orlov", "2nd half", "K. Belov", "Yellow card")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Timeline", "Statistics", "Line-ups")))

        // The pages follow the tab order asserted above: 0 is the timeline, 1 the statistics and 2
        // the line-ups.
        val pager = screen.findViewById<ViewPager2>(R.id.viewPagerMatch)
        // Passing false turns off smooth scrolling, so there is no page animation to idle through.
        pager.setCurrentItem(1, false)
        idleUntil { texts(screen).contains("Fouls") }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Shots", "12", "7", "Fouls", "9", "14")))

        pager.setCurrentItem(2, false)
        idleUntil { texts(screen).contains("Petrov") }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Ivan", "Petrov", "Pavel", "Orlov")))
        // Switching tabs must leave the navigation destination unchanged.
        assertEquals(R.id.matchFragment, host.navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun halfAMinuteLaterTheMatchAndItsOpenTabReload() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.matchFragment, bundleOf("matchId" to "m1"))
        val screen = activity.window.decorView
        // The timeline has to load, and the statistics page has to be opened, before the baseline
        // counts are taken. Otherwise the first loads could land after the baseline and look like
        // a refresh.
        idleUntil { texts(screen).contains("P. Orlov") }
        screen.findViewById<ViewPager2>(R.id.viewPagerMatch).setCurrentItem(1, false)
        idleUntil { texts(screen).contains("Fouls") }
        // The paths are matched by suffix. A path ending in matches/m1/statistics does not end in
        // matches/m1, so the two counts stay separate.
        fun asked(path: String) = backend.requests().count { it.path.endsWith(path) }
        val match = asked("matches/m1")
        val statistics = asked("matches/m1/statistics")

        // idleFor moves the paused main looper's clock forward by the refresh delay and runs
        // whatever falls due, so the scheduled reload fires without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(MatchViewModel.REFRESH_DELAY_SECONDS))
        idleUntil { asked("matches/m1/statistics") > statistics }

        // Exactly one more request per endpoint is expected, so a reload that fired twice, or
        // never, fails here.
        assertEquals(match + 1, asked("matches/m1"))
        assertEquals(statistics + 1, asked("matches/m1/statistics"))
        // The statistics tab must still be showing its content after the reload.
        assertTrue(texts(screen).contains("Fouls"))
    }
}
