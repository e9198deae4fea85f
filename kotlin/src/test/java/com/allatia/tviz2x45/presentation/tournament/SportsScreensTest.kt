package com.allatia.tviz2x45.presentation.tournament

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.texts
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.match.statistic.StatisticViewModel
import com.allatia.tviz2x45.presentation.match.timeline.TimelineItem
import com.allatia.tviz2x45.presentation.match.timeline.TimelineViewModel
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableViewModel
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
import java.awt.image.BufferedImage
import java.nio.file.Files
import java.nio.file.Path
import javax.imageio.ImageIO

/** The sports screens' view models, made by the app's own factory, show what the server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class SportsScreensTest {

    companion object {
        private lateinit var backend: KotlinBackend
        private lateinit var data: Path

        @BeforeClass @JvmStatic
        fun startBackend() {
            data = copyStartData("sports")
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private fun provider(): ViewModelProvider {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)
    }

    /**
     * Observes forever and collects every state. The loop runs the main looper and sleeps 20 ms so
     * background loading can post, stopping at the first finished state or after 10 s. On timeout
     * the last, unfinished state is returned and the caller's cast fails; if nothing was emitted
     * at all, last() throws.
     */
    private fun <T> LiveData<Resource<T>>.awaitFinished(): Resource<T> {
        val states = mutableListOf<Resource<T>>()
        observeForever { states += it }
        val end = System.currentTimeMillis() + 10_000
        while (states.none { it.isFinished } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states.last()
    }

    @Test
    fun tournamentTableShowsTheServedStandings() {
        val viewModel = provider()[TournamentTableViewModel::class.java]

        viewModel.load(1)
        // Tournament 1's table is read only once a finished state has arrived.
        val table = (viewModel.tableData().awaitFinished() as Resource.Success).data

        assertEquals(listOf("Group A"), table.tables.map { it.groupTitle })
        // Column 1 holds the team name; the first row is the header, whose cell reads "Team".
        val teams = table.tables.single().rows.map { it.columns[1].title }
        assertEquals(listOf("Team", "North Stars", "River City"), teams)
        // Three column widths, with the name column wider than the first.
        assertEquals(3, table.columnWidths.size)
        assertTrue(table.columnWidths[1] > table.columnWidths[0])
    }

    @Test
    fun matchTimelineShowsEachPeriodThenItsEvents() {
        val viewModel = provider()[TimelineViewModel::class.java]

        viewModel.loadEvents("m1")
        val items = (viewModel.events.awaitFinished() as Resource.Success).data

        assertEquals(listOf("1st half", "2nd half"), items.filterIsInstance<TimelineItem.Divider>().map { it.title })
        // Five items: the two dividers and three events. items[1] is the first event after the
        // "1st half" divider.
        assertEquals(5, items.size)
        assertEquals("12'", (items[1] as TimelineItem.Event).info.minute)
    }

    @Test
    fun matchStatisticsFailWholeWhenGoalStatisticsAreMissing() {
        // Match m2 gets only m1's statistics.json and none of its other files. The whole
        // statistics result is therefore expected as an Error, not a partial success.
        Files.createDirectories(data.resolve("matches/m2"))
        Files.copy(data.resolve("matches/m1/statistics.json"), data.resolve("matches/m2/statistics.json"))
        val viewModel = provider()[StatisticViewModel::class.java]

        viewModel.load("m2")

        assertTrue(viewModel.statisticsResult.awaitFinished() is Resource.Error)
    }

    @Test
    fun toursAreAskedForInTheApiSortSpelling() {
        val viewModel = provider()[TournamentViewModel::class.java]

        viewModel.loadTournament(2)
        val tours = (viewModel.tours.awaitFinished() as Resource.Success).data

        assertEquals(listOf("Stage 1", "Stage 2"), tours.tours.map { it.name })
        // The request log shows ascending order was sent as the query order=asc on the tours path.
        assertTrue(backend.requests().any { it.path.endsWith("tournaments/2/tours") && it.query == "order=asc" })
    }

    @Test
    fun sportsmanCardShowsThePlayer() {
        Files.createDirectories(data.resolve("players"))
        // A header picture the stand-in serves, so the header has a height.
        ImageIO.write(BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", data.resolve("players/p1.png").toFile())
        // The player has one HISTORY tab titled History, the text waited for below.
        Files.writeString(data.resolve("players/p1.json"), """{"result":{"player":{"id":"p1","name":"Ann Lind","image":null,""" +
            """"weight":60,"height":170,"team":null,"country":null,"birthday":"2000-01-02T00:00:00Z"},"background":{"url":"@base@/players/p1.png"},""" +
            """"tabs":[{"type":"HISTORY","title":"History"}]}}""")
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }

        // Navigates by destination id with the sportsmanId argument rather than by a link.
        host.navController.navigate(R.id.sportsmanFragment, bundleOf("sportsmanId" to "p1"))
        idleUntil { texts(activity.window.decorView).contains("History") }

        assertEquals(R.id.sportsmanFragment, host.navController.currentDestination?.id)
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains("History"))
    }
}
