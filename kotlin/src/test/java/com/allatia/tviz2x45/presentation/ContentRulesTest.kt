/*
 * Checks content-screen rules against a KotlinBackend serving the copied "content-rules" data. The
 * backend is started once for the class and stopped after it. Some tests drive the real
 * MainActivity and its nav graph through open and read the primary fragment's texts with shown.
 * Others call a view model or an adapter directly. The backend's recorded requests show whether
 * the app sent a like and which sort a search used.
 */
package com.allatia.tviz2x45.presentation

import android.net.Uri
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.model.NewsType
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.presentation.author.ArticlesAdapter
import com.allatia.tviz2x45.presentation.author.AuthorViewModel
import com.allatia.tviz2x45.presentation.channels.ScheduleAdapter
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.selection.SelectionDialogFragment
import com.allatia.tviz2x45.util.DateFormatter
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
import java.time.LocalDateTime

/** Rules of the content screens: likes made while signed out, the sort choice, hidden tournaments, likes and live rows in lists. */
@RunWith(RobolectricTestRunner::class)
class ContentRulesTest {

    /**
     * Class-wide, so one server and one copy of the data serve every test in this class.
     */
    companion object {
        private lateinit var backend: KotlinBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            val data = copyStartData("content-rules")
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private lateinit var activity: MainActivity

    /** Starts the app and opens [uri] (or the destination [id]) from the feed. */
    private fun open(uri: String? = null, id: Int = 0): NavHostFragment {
        // Must run before buildActivity, because the splash reads this flag to choose between
        // onboarding and the feed.
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits until the splash has routed to the feed, so the navigate call below starts from
        // the feed.
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }
        // A uri goes through the graph's deep links; otherwise id must be a destination id, since
        // the default 0 is meant only for calls that pass a uri.
        if (uri != null) host.navController.navigate(Uri.parse(uri)) else host.navController.navigate(id)
        return host
    }

    /**
     * Gives an empty list while no fragment or view is shown, so contains checks simply stay false
     * until the screen appears.
     */
    private fun NavHostFragment.shown() = childFragmentManager.primaryNavigationFragment?.view?.let(::texts).orEmpty()

    /**
     * Only id and likes vary; the other constructor values are fixed for the adapter test.
     */
    private fun article(id: String, likes: Int) =
        NewsListItem(id, null, 0, null, "Title $id", NewsType.TEXT, "", likes, 0, 0, null, true)

    @Test
    fun authorLikeWhileSignedOutAsksForSignInThenIsSentAfterIt() {
        // No onboarding flag or feed wait here, because only the activity's viewModelFactory is
        // needed.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Keyed to the activity, so this is the AuthorViewModel instance that the activity's
        // fragments share.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[AuthorViewModel::class.java]
        val likes = mutableListOf<Resource<SetArticleLikeUseCase.ArticleLikes>>()
        viewModel.articlesLikesData.observeForever { likes += it }
        val navigation = mutableListOf<NavigationEvent>()
        viewModel.navigation.observeForever { navigation += it }

        // Signed out: nothing is sent, the tap is undone on screen and the sign-in dialog opens.
        viewModel.setArticleLike("a1", false)
        idleUntil { navigation.isNotEmpty() }
        // single() asserts exactly one likes emission, the undo, which carries userLiked false and
        // a null count.
        val undone = (likes.single() as Resource.Success).data
        assertFalse(undone.userLiked)
        assertEquals(null, undone.likes)
        assertEquals(R.id.authBottomDialog, (navigation.single() as NavigationEvent.Navigate).destination)
        assertFalse(backend.requests().any { it.path == "/articles/a1/like" })

        // After sign-in the stored tap is replayed as the like it was.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("app_preferences", 0).edit().putString("access_token", "token").commit()
        // The access_token is written with commit, which is synchronous, so the user counts as
        // signed in before checkStoredLikeData replays the stored tap.
        viewModel.checkStoredLikeData()
        // size > 1 keeps the earlier undo from satisfying the wait, and isFinished skips a loading
        // value.
        idleUntil { likes.last().isFinished && likes.size > 1 }

        assertTrue((likes.last() as Resource.Success).data.userLiked)
        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/articles/a1/like" })
    }

    @Test
    fun chosenSortReloadsTheResultsAndAnUnknownChoiceFallsBackToRelevance() {
        // Waiting for the served hit makes sure the first /search request happened before the sort
        // changes.
        val host = open("tviz://search?query=Coach")
        idleUntil { host.shown().contains("Coach signs on") }
        // Recomputed on each call, and lowercased so the sort checks ignore case.
        val searches = { backend.requests().filter { it.path == "/search" }.map { it.query.lowercase() } }

        // Posts the selection dialog's result directly on the host's child fragment manager, as
        // the dialog would; index 3 must produce sort=alphabet.
        host.childFragmentManager.setFragmentResult(
            SelectionDialogFragment.REQUEST_KEY, bundleOf(SelectionDialogFragment.KEY_SELECTED_INDEX to 3)
        )
        idleUntil { searches().any { "sort=alphabet" in it } }
        assertTrue(searches().toString(), searches().any { "sort=alphabet" in it })

        // Counted first, so drop(before) keeps only the requests caused by the second choice.
        val before = searches().size
        // Index 9 is outside the offered choices, so every search sent after it must fall back to
        // relevance.
        host.childFragmentManager.setFragmentResult(
            SelectionDialogFragment.REQUEST_KEY, bundleOf(SelectionDialogFragment.KEY_SELECTED_INDEX to 9)
        )
        idleUntil { searches().size > before }
        assertTrue(searches().drop(before).toString(), searches().drop(before).all { "sort=relevance" in it })
    }

    @Test
    fun hiddenTournamentsWaitBehindTheMoreChip() {
        val host = open(id = R.id.sportFragment)
        // "More (1)" means one tournament is held back; until the chip is tapped, only Premier
        // League is listed.
        idleUntil { host.shown().contains("More (1)") }
        assertTrue(host.shown().contains("Premier League"))
        assertFalse(host.shown().contains("Cup"))

        // The first tournaments row holds a nested recyclerView of chips; child 1, after Premier
        // League, is the More chip.
        val more = activity.findViewById<ViewGroup>(R.id.recyclerViewSportTournaments).getChildAt(0)
            .findViewById<ViewGroup>(R.id.recyclerView).getChildAt(1)
        more.performClick()
        idleUntil { host.shown().contains("Cup") }

        assertTrue(host.shown().containsAll(listOf("Premier League", "Cup")))
        // Once the list is expanded, the More chip is gone.
        assertFalse(host.shown().contains("More (1)"))
    }

    @Test
    fun articleLikesUpdateTheListOnlyWithoutAnError() {
        // The activity only supplies a lifecycle for submitData.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = ArticlesAdapter(DiffUtilItemCallbackFactory(), DateFormatter())
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(article("a1", 3), article("a2", 3))))
        idleUntil { adapter.itemCount == 2 }

        // a1 gets a plain update, a2 an update with an errorMessage, and a9 matches no item in the
        // list.
        adapter.updateArticleLikes(SetArticleLikeUseCase.ArticleLikes("a1", userLiked = true, likes = 4))
        adapter.updateArticleLikes(SetArticleLikeUseCase.ArticleLikes("a2", userLiked = true, likes = 9, errorMessage = "down"))
        adapter.updateArticleLikes(SetArticleLikeUseCase.ArticleLikes("a9", userLiked = true, likes = 1))

        val (liked, failed) = adapter.snapshot().items
        // userLiked is an Int here. a1 takes 4 likes and liked 1, while a2 keeps 3 and 0 because
        // its update carried an error. isLikeLoading is false on both.
        assertEquals(listOf(4, 1, false), listOf(liked.likes, liked.userLiked, liked.isLikeLoading))
        assertEquals(listOf(3, 0, false), listOf(failed.likes, failed.userLiked, failed.isLikeLoading))
    }

    @Test
    fun theFirstEventOnAirIsTheLiveRow() {
        // Minutes are relative to now. Event 1 ended an hour ago, events 2 and 3 are both on air,
        // and event 4 starts in 30 minutes.
        val now = LocalDateTime.now()
        fun event(id: Int, from: Long, to: Long) =
            ScheduleEventItem(id, "E$id", null, null, null, null, now.plusMinutes(from), now.plusMinutes(to), 0)
        val adapter = ScheduleAdapter()

        adapter.submitList(listOf(event(1, -120, -60), event(2, -30, 30), event(3, -10, 50), event(4, 30, 90)))
        // Events 2 and 3 both overlap now. Position 1 (event 2) is the live row because it comes
        // first in the list, and only that row gets the live layout.
        assertEquals(1, adapter.getLiveEventPosition())
        assertEquals(R.layout.item_schedule_live_event, adapter.getItemViewType(1))
        assertEquals(R.layout.item_schedule_event, adapter.getItemViewType(2))

        adapter.submitList(listOf(event(1, -120, -60), event(4, 30, 90)))
        // With nothing on air, the live position is -1.
        assertEquals(-1, adapter.getLiveEventPosition())
    }
}
