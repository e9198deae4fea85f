package com.allatia.tviz2x45.presentation.tournament

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.tournament.results.TournamentLeadershipResultsFragment
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineBottomDialogFragment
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
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files
import java.nio.file.Path
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The tournament screen, opened from the feed by the nav graph's tournament link, loads the tournament from the
 * server stand-in and its tabs show what the stand-in serves: the olympiad's tabs, a team tournament's tabs and an
 * individual tournament's tours.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentScreenTest {

    companion object {
        private lateinit var backend: KotlinBackend
        private lateinit var data: Path

        @BeforeClass @JvmStatic
        fun startBackend() {
            data = copyStartData("tournament")
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /**
     * Set by openTournament; reading shown() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun shown() = texts(activity.window.decorView)

    /** Starts the app, waits for the feed, then follows the tournament link the way the app's navigation does. */
    private fun openTournament(id: Int): NavHostFragment {
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }
        host.navController.navigate(Uri.parse("tviz://tournament/$id"))
        // Elvis binds tighter than >, so this reads (itemCount ?: 0) > 0; a missing pager or
        // adapter counts as zero and keeps the wait going.
        idleUntil { activity.findViewById<ViewPager2>(R.id.viewPagerTournament)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(R.id.tournamentFragment, host.navController.currentDestination?.id)
        return host
    }

    /** Turns the pager to each page and returns, for each, whether the expected text came up. */
    private fun pagesShow(vararg expected: String): List<String> {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerTournament)
        // Page numbers are vararg positions. A page yields only a failure message naming the page,
        // the missing text and all shown texts, so an empty list means every page passed.
        return expected.mapIndexedNotNull { page, text ->
            pager.currentItem = page
            // The check after the wait decides the page's outcome.
            idleUntil { shown().contains(text) }
            if (shown().contains(text)) null else "page $page lacks \"$text\": ${shown()}"
        }
    }

    @Test
    fun olympiadShowsItsTabsEachWithTheServedData() {
        openTournament(3)

        assertTrue(shown().contains("Winter Games"))
        // Five pages, matched in order by the five texts below.
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.viewPagerTournament).adapter!!.itemCount)
        val missing = pagesShow(
            "Slalom, first run",        // schedule of the nearest match date
            "Ski jumping live",         // broadcasts of the nearest broadcast date
            "Gold for the relay team",  // the olympiad's news
            "Norway",                   // medal table
            "Winter Games results",     // results
        )
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
    }

    @Test
    fun teamTournamentShowsItsGamesAndTable() {
        openTournament(4)

        // Page 0 holds the games and page 1 the table. Tournament 4's tours have all ended, so the
        // games page is expected to ask for matches of the last tour, r2.
        val missing = pagesShow("ROUND 2", "Pts")
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
        // With every tour over, the games page picks the last one and loads its matches.
        assertTrue(backend.requests().any { it.path.endsWith("/matches") && it.query.orEmpty().let { q -> "tournament_id=4" in q && "tour_id=r2" in q } })
        assertTrue(shown().contains("North Stars"))
    }

    @Test
    fun individualTournamentShowsEachTourAsALeadershipTable() {
        openTournament(2)

        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPagerTournament).adapter!!.itemCount)
        val missing = pagesShow("A. Lind")
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
        // The first tab's table is the first tour's.
        assertTrue(backend.requests().any { it.path == "/results" && it.query.orEmpty().let { q -> "tournament_id=2" in q && "tour_id=t1" in q } })
    }

    @Test
    fun tournamentStatisticsListEachRowsCells() {
        openTournament(1)

        val missing = pagesShow("North Stars", "P. Orlov")
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
    }

    @Test
    fun gamesPagePrefersTheRunningTourToTheNextOne() {
        // Times are UTC offsets from the moment the file is written, so "now" spans the present
        // with an hour on either side.
        val at = { hours: Long -> ZonedDateTime.now(ZoneOffset.UTC).plusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")) }
        // Tournament 5 reuses tournament 4's header and tabs with only the id rewritten, so the
        // team-tournament pages come up for it.
        Files.writeString(data.resolve("tournaments/5.json"), String(Files.readAllBytes(data.resolve("tournaments/4.json"))).replace("\"id\":4", "\"id\":5"))
        Files.createDirectories(data.resolve("tournaments/5"))
        Files.copy(data.resolve("tournaments/4/tabs.json"), data.resolve("tournaments/5/tabs.json"))
        // In file order "next" comes before "now" and "past" has ended, yet the expected pick is
        // the running tour.
        Files.writeString(data.resolve("tournaments/5/tours.json"), """{"result":{"tours":[""" +
            """{"id":"past","name":"Past","startDate":"${at(-50)}","endDate":"${at(-48)}","ppv":null},""" +
            """{"id":"next","name":"Next","startDate":"${at(2)}","endDate":"${at(4)}","ppv":null},""" +
            """{"id":"now","name":"Now","startDate":"${at(-1)}","endDate":"${at(1)}","ppv":null},""" +
            """{"id":"later","name":"Later","startDate":"${at(30)}","endDate":"${at(32)}","ppv":null}],"disciplines":[]}}""")

        openTournament(5)
        idleUntil { backend.requests().any { it.path.endsWith("/matches") && it.query.orEmpty().contains("tournament_id=5") } }

        val asked = backend.requests().filter { it.path.endsWith("/matches") && it.query.orEmpty().contains("tournament_id=5") }
        // listOf(true) requires exactly one matches request for tournament 5, and that request
        // must name tour_id=now.
        assertEquals(listOf(true), asked.map { it.query.contains("tour_id=now") })
    }

    @Test
    fun disciplinesReplaceTheTabsWithAButtonOnTheFirstDiscipline() {
        // Tournament 2's tours are reused for 6, with the empty disciplines list replaced by two
        // disciplines, d1 then d2.
        val tours = String(Files.readAllBytes(data.resolve("tournaments/2/tours.json")))
        Files.writeString(data.resolve("tournaments/6.json"), String(Files.readAllBytes(data.resolve("tournaments/2.json"))).replace("\"id\":2", "\"id\":6"))
        Files.createDirectories(data.resolve("tournaments/6"))
        Files.writeString(data.resolve("tournaments/6/tours.json"), tours.replace("\"disciplines\":[]",
            "\"disciplines\":[{\"id\":\"d1\",\"name\":\"Downhill\",\"startDate\":\"2026-01-10T10:00:00Z\",\"endDate\":\"2026-01-10T14:00:00Z\",\"ppv\":null}," +
                "{\"id\":\"d2\",\"name\":\"Sprint\",\"startDate\":\"2026-01-11T10:00:00Z\",\"endDate\":\"2026-01-11T14:00:00Z\",\"ppv\":null}]"))

        val host = openTournament(6)

        val button = activity.findViewById<TextView>(R.id.buttonDisciplines)
        assertEquals("Downhill", button.text.toString())
        assertTrue(button.isShown)
        // With disciplines the tab row is hidden and the pager holds a single page.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.customTabLayout).visibility)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPagerTournament).adapter!!.itemCount)
        // True when the log has a results request for tournament 6 carrying the given id as
        // discipline_id.
        val results = { id: String -> backend.requests().any { it.path == "/results" && it.query.orEmpty().let { q -> "tournament_id=6" in q && "discipline_id=$id" in q } } }
        idleUntil { results("d1") }
        assertTrue(results("d1"))

        // The button's picker lists the tours; the picked one's table is asked for.
        button.performClick()
        // The picker is looked up again on each poll among the host's child fragments, since the
        // click creates it and its list fills later.
        val picker = { host.childFragmentManager.fragments.filterIsInstance<SelectDisciplineBottomDialogFragment>().firstOrNull()
            ?.view?.findViewById<ViewGroup>(R.id.recyclerView) }
        // Two rows; row 1 is Stage 2, whose id t2 is then expected as discipline_id and as the
        // button's new text.
        idleUntil { picker()?.childCount == 2 }
        picker()!!.getChildAt(1).findViewById<View>(R.id.button).performClick()
        idleUntil { results("t2") }
        assertEquals("Stage 2", button.text.toString())
        assertTrue(results("t2"))
    }

    @Test
    fun aLiveTourBroadcastWithoutAMatchingSubscriptionOffersToWatchIt() {
        val ppv = """{"id":77,"title":"Final","dateStart":"2026-01-17T10:00:00Z","free":true,"state":"LIVE","ppvMediaId":0,"products":[]}"""
        Files.writeString(data.resolve("tournaments/7.json"), String(Files.readAllBytes(data.resolve("tournaments/2.json"))).replace("\"id\":2", "\"id\":7"))
        Files.createDirectories(data.resolve("tournaments/7"))
        // replaceFirst puts the live broadcast only on the first tour; its products list is empty.
        Files.writeString(data.resolve("tournaments/7/tours.json"), String(Files.readAllBytes(data.resolve("tournaments/2/tours.json")))
            .replaceFirst("\"ppv\":null", "\"ppv\":$ppv"))

        openTournament(7)
        idleUntil { shown().contains("Live: Final") }

        assertTrue(shown().toString(), shown().contains("Live: Final"))
        // isShown is true only if the card and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(R.id.viewBroadcastSubscriptionCard).isShown)
    }

    @Test
    fun aLeadershipTableThatFailsToLoadShowsTheErrorWithItsRetry() {
        Files.writeString(data.resolve("tournaments/8.json"), String(Files.readAllBytes(data.resolve("tournaments/2.json"))).replace("\"id\":2", "\"id\":8"))
        Files.createDirectories(data.resolve("tournaments/8"))
        Files.copy(data.resolve("tournaments/2/tours.json"), data.resolve("tournaments/8/tours.json"))
        // Without its answer file the server stand-in answers the results with an error.
        Files.move(data.resolve("results.json"), data.resolve("results.kept"))
        // The finally block moves results.json back even if opening or waiting fails, since later
        // tests in the class read the same data directory.
        try {
            val host = openTournament(8)
            // The retry button is searched in the tournament fragment's own children, where the
            // leadership results fragment lives, and is read afresh on each poll.
            val retry = {
                host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                    ?.filterIsInstance<TournamentLeadershipResultsFragment>()?.firstOrNull()
                    ?.view?.findViewById<View>(R.id.buttonStateRetry)
            }
            idleUntil { retry()?.isShown == true }

            assertTrue(shown().toString(), retry()!!.isShown)
        } finally {
            Files.move(data.resolve("results.kept"), data.resolve("results.json"))
        }
    }
}
