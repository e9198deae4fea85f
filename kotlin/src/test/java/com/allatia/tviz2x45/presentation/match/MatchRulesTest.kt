package com.allatia.tviz2x45.presentation.match

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import errors.VideoUnavailableError
import kotlinbackend.KotlinBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

/** The rules the match screen rests on: goal rows, the video check's kinds of failure, the header before kick-off. */
@RunWith(RobolectricTestRunner::class)
class MatchRulesTest {

    companion object {
        private val data: Path = Files.createTempDirectory("match-rules")
        private val backend = KotlinBackend(data, 60_000)

        private fun write(path: String, json: String) {
            val file = data.resolve(path)
            Files.createDirectories(file.parent)
            Files.writeString(file, json)
        }

        private fun goal(id: String, player: String) =
            """{"id":"$id","player":"$player","subtitle":null,"image":"","color":"#2E7D32","bold":true}"""

        /**
         * Builds a 2–2 match response where only the id, status, sport and goals vary, with a
         * single timeline tab.
         */
        private fun match(id: String, status: String, sport: String, goals: String) =
            """{"result":{"match":{"id":"$id","title":"Hawks - Bears","homeTeam":{"id":1,"logoUrl":"","title":"Hawks",""" +
                """"country":null,"nationalTeam":false},"awayTeam":{"id":2,"logoUrl":"","title":"Bears","country":null,""" +
                """"nationalTeam":false},"homeGoals":2,"awayGoals":2,"date":"2026-05-01T18:00:00Z","status":"$status",""" +
                """"tournament":{"id":1,"name":"League","alias":"league","logo":"","kind":"TEAM","free":true,""" +
                """"sport":{"id":2,"alias":"$sport","name":"$sport"}}},"info":{"highlights":[]},"goals":$goals,""" +
                """"tabs":[{"type":"TIMELINE","title":"Timeline"}]}}"""

        /** Before the app is made: its graph builds the ApiService (reading tviz.api.url) in onCreate. */
        @BeforeClass @JvmStatic
        fun start() {
            // A hockey match whose first period is null, holding one away goal. Its "3rd period"
            // has a home goal, then a home and an away goal at the same time.
            write("matches/h1.json", match("h1", "END", "HOCKEY",
                """[{"period":null,"events":[{"time":"05:20","home":[],"away":[${goal("x", "X")}]}]},""" +
                    """{"period":"3rd period","events":[{"time":"41:10","home":[${goal("a", "A")}],"away":[]},""" +
                    """{"time":"55:00","home":[${goal("b", "B")}],"away":[${goal("c", "C")}]}]}]"""))
            write("matches/b1.json", match("b1", "BEFORE_MATCH", "FOOTBALL", "[]"))
            // Only video 502 has a check file; 404 has none.
            write("videos/502/check.json", """{"result":{"url":"https://video.example/502.m3u8","media_id":502}}""")
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private fun viewModel(): MatchViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[MatchViewModel::class.java]
    }

    /** The first finished result that [action] leads to. */
    private fun <T> resultOf(liveData: LiveData<Resource<T>>, action: () -> Unit): Resource<T> {
        val values = mutableListOf<Resource<T>>()
        liveData.observeForever { values.add(it) }
        values.clear()
        action()
        idleUntil { values.any { !it.isLoading } }
        return values.first { !it.isLoading }
    }

    /**
     * Capped at 10 s, draining due tasks without moving the clock.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun hockeyGoalRowsShowTheClockTimeAndPairTheSidesRowByRow() {
        val viewModel = viewModel()

        val goals = (resultOf(viewModel.matchInfo) { viewModel.loadMatchInfo("h1") } as Resource.Success).data.goals

        val rows = goals.map { item ->
            when (item) {
                is MatchUiItem.Period -> item.text
                is MatchUiItem.EventPair -> listOf(item.home, item.away).joinToString(" | ") { side ->
                    side?.let { "${it.time} ${it.event.player}" } ?: "-"
                }
            }
        }
        // A null period adds no row. Home goals [A, B] and away goals [C] pair by position, giving
        // A|C and then B|-; a missing side shows "-".
        assertEquals(listOf("- | 05:20 X", "3rd period", "41:10 A | 55:00 C", "55:00 B | -"), rows)
    }

    @Test
    fun onlyAVideoTheServerDoesNotHaveIsUnavailable() {
        val viewModel = viewModel()
        // Video 404 is checked first and 502 second, one per `loadNextVideo` call.
        viewModel.setMediaIds(listOf("404", "502"))

        val missing = resultOf(viewModel.checkedVideo) { viewModel.loadNextVideo() }
        // The missing check file gives VideoUnavailableError, and one id still remains.
        assertTrue((missing as Resource.Error).error is VideoUnavailableError)
        assertFalse(viewModel.isLastItem())

        val broken = resultOf(viewModel.checkedVideo) { viewModel.loadNextVideo() }
        // The 502 check file exists, yet the result is an error of another kind, and the list is
        // now at its end.
        assertFalse((broken as Resource.Error).error is VideoUnavailableError)
        assertTrue(viewModel.isLastItem())
    }

    @Test
    fun beforeKickOffTheHeaderShowsTheTimeAndNoTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Goes straight to the match screen for the not-yet-started match.
        host.navController.navigate(R.id.matchFragment, bundleOf("matchId" to "b1"))
        val screen = activity.window.decorView
        // Waits until the live label has been filled, which happens once the match has loaded.
        idleUntil { screen.findViewById<TextView>(R.id.textViewMatchLiveLabel)?.text?.isNotEmpty() == true }
        val label = screen.findViewById<TextView>(R.id.textViewMatchLiveLabel)

        assertEquals(activity.getString(R.string.match_tag_before), label.text.toString())
        // Before kick-off the score field holds a two-digit time pattern, not the 2–2 score.
        assertTrue(screen.findViewById<TextView>(R.id.textViewMatchScore).text.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.customTabLayout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.viewPagerMatch).visibility)
    }
}
