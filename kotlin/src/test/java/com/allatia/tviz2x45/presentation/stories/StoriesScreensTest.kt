package com.allatia.tviz2x45.presentation.stories

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.feed.FeedViewModel
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.stories.singlestory.SingleStoryViewModel
import com.allatia.tviz2x45.presentation.texts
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDateTime

/** The stories screens: reached from the feed's stories row, loading the story from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoriesScreensTest {

    /**
     * Class-wide state: one backend serves every test here, so request assertions run against a
     * log shared across the class.
     */
    companion object {
        private lateinit var backend: KotlinBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The feed's stories.json is written into the copied directory before the backend is
            // built from that directory on the next lines.
            val data = copyStartData("stories")
            // The feed's stories row shows story s1 (its full story is start-data's stories/s1.json).
            Files.writeString(
                data.resolve("stories.json"),
                """{"result":[{"id":"s1","title":"Final day","imageUrl":"","isViewed":false}]}"""
            )
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /** The story timer counts one tick per millisecond of the main looper's clock. */
    private fun advance(millis: Int) = repeat(millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }

    /**
     * Builds a fresh, fully set-up main activity on each call and scopes view models to it. Each
     * test therefore gets new view model instances made by the app's own factory.
     */
    private fun provider(): ViewModelProvider {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)
    }

    @Test
    fun storiesRowOpensTheStoryTheServerGives() {
        // Onboarding is marked completed before the activity is built, since the row looked for
        // below belongs to the feed.
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var row: RecyclerView? = null
        // Polls until the stories row exists and holds at least one child. Before the feed loads,
        // the row is null or empty, and clicking child 0 would fail.
        idleUntil {
            row = activity.window.decorView.findViewById(R.id.recyclerViewStoriesPreview)
            (row?.childCount ?: 0) > 0
        }

        row!!.getChildAt(0).performClick()
        // Waits on the story's body text, which only the fetched story provides. The row itself
        // already shows the title "Final day".
        idleUntil { texts(activity.window.decorView).contains("Gold for the relay team") }

        assertEquals(R.id.storiesFragment, host.navController.currentDestination?.id)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Final day", "Gold for the relay team")))
        // The id s1 from the row's data becomes the path of the story request.
        assertTrue(backend.requests().any { it.method == "GET" && it.path == "/stories/s1" })
    }

    @Test
    fun aStoryCountsAsViewedOnlyAfterASecondAndIsThenStored() {
        val provider = provider()
        val stories = provider[StoriesViewModel::class.java]
        val feed = provider[FeedViewModel::class.java]
        val viewed = mutableListOf<List<String>>()
        // Only Success values are recorded, so loading and error states never reach the list, and
        // viewed.last() is the latest set of viewed ids.
        feed.storyIdsLiveData.observeForever { if (it is Resource.Success) viewed += it.data }
        feed.loadViewedStoryIds()

        // With one tick per millisecond, 500 ticks leave the timer below one second when the first
        // mark is attempted.
        stories.startStoryTimer(silent = true)
        advance(500)
        stories.markStoryViewed("s1")
        // A real sleep gives background work time to send a request, so the negative check below
        // does not pass merely because nothing has run yet.
        Thread.sleep(300)
        assertFalse(backend.requests().any { it.path == "/stories/s1/view" })

        // 500 + 600 = 1100 ticks, past one second, so this mark is expected to be sent and the
        // feed's observed ids come to contain s1.
        advance(600)
        stories.markStoryViewed("s1")
        idleUntil { viewed.lastOrNull()?.contains("s1") == true }

        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/stories/s1/view" })
        assertEquals(listOf("s1"), viewed.last())
    }

    /**
     * A minimal broadcast in the ANNOUNCE state with the given id, starting one day from now, its
     * other fields left null, zero or empty.
     */
    private fun announced(id: Int) = ListPpv(
        id, "Match", null, null, LocalDateTime.now().plusDays(1), null, null, true,
        ListPpv.State.ANNOUNCE, null, null, null, null, 0, emptyList()
    )

    @Test
    fun reminderToggleOfAStoryRefreshesItsState() {
        val viewModel = provider()[SingleStoryViewModel::class.java]
        val states = mutableListOf<Boolean>()
        viewModel.isReminderSet.observeForever { states += it }

        // Only the main looper is idled before asserting. Expecting states to equal exactly [true]
        // means isReminderSet emitted once.
        viewModel.toggleReminder(announced(11))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ToggleReminderUseCase.Result.Toggled(true), viewModel.toggleReminderResult.value)
        assertEquals(listOf(true), states)
    }

    @Test
    fun broadcastOfAStoryAsksASignedOutUserToSignIn() {
        // No sign-in is set up before opening broadcast 5, so the user is signed out.
        val viewModel = provider()[SingleStoryViewModel::class.java]
        val events = mutableListOf<NavigationEvent>()
        var signIn = 0
        viewModel.navigation.observeForever { events += it }
        viewModel.signInRequired.observeForever { signIn++ }

        viewModel.openBroadcast(5)
        // Both the navigation event and the sign-in signal must arrive; waiting on only one could
        // assert before the other is posted.
        idleUntil { events.isNotEmpty() && signIn > 0 }

        assertEquals(1, signIn)
        // single() fails if more than one navigation event was posted, so the sign-in dialog must
        // be the only destination.
        assertEquals(R.id.authBottomDialog, (events.single() as NavigationEvent.Navigate).destination)
    }
}
