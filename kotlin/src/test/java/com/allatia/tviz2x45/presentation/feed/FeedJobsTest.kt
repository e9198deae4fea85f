package com.allatia.tviz2x45.presentation.feed

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.SearchResultCompilation
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.domain.repository.AppReviewRepository
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.presentation.feed.myfeed.MyFeedViewModel
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.SelectMatchDateBottomDialogFragment
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.search.result.SearchListItem
import com.allatia.tviz2x45.presentation.search.result.SearchResultViewModel
import com.allatia.tviz2x45.presentation.idleUntil as idleWithClock
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.texts
import di.FeedModule
import kotlinbackend.KotlinBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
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
import org.robolectric.annotation.Config
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDateTime

/**
 * The feed and search through the app's own graph: MainActivity starts, its ViewModelFactory makes the feed and
 * search view models, and they load through use case, repository and ApiService from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {

    /**
     * Runs the coroutines that feed paging data to the differs in `pages`. They run on the
     * Robolectric main looper, so they only progress while a test idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        // Stops the `submitData` collectors of this test, which would otherwise stay subscribed to
        // its LiveData.
        scope.cancel()
    }

    companion object {
        private val data: Path = Files.createTempDirectory("feed")
        private val backend = KotlinBackend(data, 60_000)

        /**
         * Creates the parent folders, so nested paths such as `articles/a1/like.json` work.
         * `Files.writeString` truncates an existing file, so a test can replace a file written
         * here.
         */
        private fun write(path: String, json: String) {
            val file = data.resolve(path)
            Files.createDirectories(file.parent)
            Files.writeString(file, json)
        }

        /**
         * One finished match with no team objects and a 3–2 score, reused by the feed's matches
         * item and the search results.
         */
        private const val match = """{"id":"g7","title":"Owls - Bears","homeTeam":null,"awayTeam":null,"homeGoals":3,""" +
            """"awayGoals":2,"date":"2026-12-17T12:00:00Z","status":"END","tournament":{"id":4,"name":"City Cup","kind":"TEAM",""" +
            """"free":true,"sport":{"id":1,"name":"Football"}}}"""

        /**
         * Every article starts with 4 likes and `userLiked` 0; the like test expects 5 and liked
         * after the POST.
         */
        private fun article(id: String, title: String) =
            """{"id":"$id","title":"$title","type":"text","image":"","likes":4,"userLiked":0}"""

        /** Before the app is made: its graph builds the ApiService (and reads tviz.api.url) in onCreate. */
        @BeforeClass
        @JvmStatic
        fun start() {
            // The feed is article, matches, article. The matches item holds two days, the first
            // one empty; the first test expects both days, giving "matches on <day1>, <day2>".
            write("feed.json", """{"result":[{"type":"article","article":${article("a1", "First")}},""" +
                """{"type":"match","matches":[{"date":"2026-12-16T00:00:00Z","matches":[]},""" +
                """{"date":"2026-12-17T00:00:00Z","matches":[$match]}]},""" +
                """{"type":"article","article":${article("a2", "Second")}}]}""")
            // One article hit with a total of 1, which the search test reads back as the header's
            // `totalCompilations`.
            write("search.json", """{"result":{"compilations":[{"type":"article","article":${article("a2", "Second")}}],""" +
                """"available_types":["article"],"total_compilations":1}}""")
            // An empty stories result.
            write("stories.json", """{"result":[]}""")
            write("articles/a1/like.json", """{"result":{"likes":4,"userLiked":0}}""")
            startStandIn(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /**
     * Each call sets up a new MainActivity and asks its `viewModelFactory`. Because the provider
     * is keyed by that activity, every call gives a fresh view model built by the app's graph.
     */
    private inline fun <reified T : ViewModel> viewModel(): T {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[T::class.java]
    }

    /**
     * Capped at 10 s. `idle()` runs only the tasks already due without moving the clock, and the
     * sleep gives work on other threads time to post back.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The differ of the last pages(), to refresh the list as the screen's refresh does. */
    private var differ: AsyncPagingDataDiffer<*>? = null

    /** The items a paged list would show. */
    private fun <T : Any> pages(liveData: LiveData<PagingData<T>>): () -> List<T> {
        // Items are compared by equality. Both the main and the work dispatcher are Main, so
        // diffing happens on the looper that `idleUntil` drives.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
                override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            },
            object : ListUpdateCallback {
                // There is no adapter, so updates are ignored; only `snapshot()` is read.
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main,
            Dispatchers.Main
        )
        // `submitData` suspends for as long as a generation is live, so each one is launched in
        // `scope`, which is cancelled after the test. The observer is never removed.
        liveData.observeForever { scope.launch { differ.submitData(it) } }
        this.differ = differ
        // The lambda reads a new snapshot on every call, so `idleUntil` can poll it.
        return { differ.snapshot().items }
    }

    @Test
    fun feedShowsTheArticlesTheServerGives() {
        val viewModel = viewModel<MyFeedViewModel>()
        val items = pages(viewModel.feed)

        // Loading is started explicitly; until then the observed list stays empty.
        viewModel.loadFeed()
        idleUntil { items().isNotEmpty() }

        assertEquals(
            listOf("First", "matches on 2026-12-16, 2026-12-17", "Second"),
            items().map { if (it is Feed.Matches) "matches on " + it.matchesInfo.joinToString { d -> d.date.toLocalDate().toString() } else (it as Feed.Article).article.title }
        )
    }

    @Test
    fun feedLoadsAgainOnRefresh() {
        val viewModel = viewModel<MyFeedViewModel>()
        val items = pages(viewModel.feed)
        viewModel.loadFeed()
        idleUntil { items().isNotEmpty() }
        // Counts every `/feed` request in the shared log, earlier tests included, so the check
        // compares against `before` instead of a fixed number.
        val loads = { backend.requests().count { it.path == "/feed" } }
        val before = loads()

        // Refreshes the differ the last `pages` call stored, which is the one for this view model.
        differ!!.refresh()
        idleUntil { loads() > before && items().isNotEmpty() }

        // Exactly one more load: if `before` is 3, the log must now hold 4.
        assertEquals(before + 1, loads())
        assertEquals("First", (items().first() as Feed.Article).article.title)
    }

    @Test
    fun likeOfASignedInUserReachesTheServer() {
        // A stored access token makes the user count as signed in. `commit` writes synchronously,
        // so the value is there before the view model is made.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("app_preferences", 0).edit().putString("access_token", "token").commit()
        val viewModel = viewModel<MyFeedViewModel>()
        val likes = mutableListOf<Resource<*>>()
        // Records every emission, loading states included, so the wait below looks for any
        // success.
        viewModel.articleLikes.observeForever { likes += it }

        viewModel.setArticleLike("a1", isLiked = false)
        idleUntil { likes.any { it is Resource.Success } }

        val result = (likes.last() as Resource.Success).data as SetArticleLikeUseCase.ArticleLikes
        assertEquals(5, result.likes)
        assertTrue(result.userLiked)
        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/articles/a1/like" })
    }

    @Test
    fun searchListsTheHitsUnderAHeader() {
        val viewModel = viewModel<SearchResultViewModel>()
        // The search starts before observing; LiveData hands its latest value to a new observer,
        // so the first page is not missed.
        viewModel.search("Second", SearchType.ALL, SearchSort.RELEVANCE)
        val items = pages(viewModel.pagingData)

        idleUntil { items().isNotEmpty() }

        // The first item is the sort header, and the hits follow from index 1.
        val header = items().first() as SearchListItem.SearchSortingListItem
        assertEquals(1, header.totalCompilations)
        assertEquals("Second", (items()[1] as SearchListItem.SearchArticleListItem).item.title)
        // The first page starts at offset 0 and asks for a page of 12.
        val query = backend.requests().first { it.path == "/search" }.query
        assertTrue(query, query.contains("offset=0") && query.contains("limit=12"))
    }

    @Test
    fun searchListsBroadcastTelecastAndResultHits() {
        // A file named after the exact query the first page sends (offset 0, limit 12, as the
        // previous test checks) holds three hits of different kinds.
        write("search@query=Cup&sort=relevance&offset=0&limit=12.json", """{"result":{"compilations":[""" +
            """{"type":"ppv","ppv":{"id":32,"title":"Cup final","dt_start":"2026-12-17T15:00:00Z","state":"announce"}},""" +
            """{"type":"schedule_event","schedule_event":{"id":43,"title":"Cup talk","dt_start":"2026-12-17T18:00:00Z",""" +
            """"dt_finish":"2026-12-17T19:00:00Z"}},{"type":"results","results":{"match":$match}}],""" +
            """"available_types":["ppv","schedule_event","results"],"total_compilations":3}}""")
        val viewModel = viewModel<SearchResultViewModel>()
        viewModel.search("Cup", SearchType.ALL, SearchSort.RELEVANCE)
        val items = pages(viewModel.pagingData)

        idleUntil { items().isNotEmpty() }

        // After dropping the header, each hit is mapped to its own id: the PPV's 32, the schedule
        // event's 43, and the match id "g7" inside the `results` hit's Team data.
        assertEquals(listOf<Any>(32, 43, "g7"), items().drop(1).map {
            when (it) {
                is SearchListItem.SearchPpvListItem -> it.item.id
                is SearchListItem.SearchScheduleListItem -> it.data.id
                else -> ((it as SearchListItem.SearchResultListItem).data as SearchResultCompilation.Result.Data.Team).match.id
            }
        })
    }

    @Test
    fun reminderTogglesOnAndOff() {
        val viewModel = viewModel<MyFeedViewModel>()
        // A PPV with id 7, in the announce state, with a date one day from now.
        val ppv = com.allatia.tviz2x45.data.model.ListPpv(
            7, "Match", null, null, LocalDateTime.now().plusDays(1), null, null, true,
            com.allatia.tviz2x45.data.model.ListPpv.State.ANNOUNCE, null, null, null, null, 0, emptyList()
        )

        // Toggling twice returns on and then off, and `isReminderSet` follows for id 7 with no
        // idling in between.
        assertEquals(ToggleReminderUseCase.Result.Toggled(true), viewModel.toggleReminder(ppv))
        assertTrue(viewModel.isReminderSet(7))
        assertEquals(ToggleReminderUseCase.Result.Toggled(false), viewModel.toggleReminder(ppv))
        assertFalse(viewModel.isReminderSet(7))
    }

    /** The review counts the time the app is in use (resumed to paused), not the time away from it. */
    @Test
    fun reviewCountsTheTimeInUseNotTheTimeAway() {
        val app = RuntimeEnvironment.getApplication()
        val repository = AppReviewRepository(app)
        // The manager comes from the same module function the app's graph uses, wired to the
        // repository read below.
        val manager = FeedModule.appReviewManager(app, repository)
        val process = ProcessLifecycleOwner.get()

        // Lifecycle calls are made directly with real sleeps. 300 ms in use and then 1 500 ms away
        // give at least 300; counting the time away as well would give about 1 800, above the 1
        // 500 bound.
        manager.onResume(process)
        Thread.sleep(300)
        manager.onPause(process)
        Thread.sleep(1_500)
        manager.onResume(process)

        assertTrue(repository.getElapsedTime().toString(), repository.getElapsedTime() in 300L until 1_500L)
    }

    /** A tall screen, so the matches item between the two articles is laid out too. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun startLeadsToTheFeedShowingTheServersArticlesAndItsMatchDates() {
        // With onboarding marked done, the start ends on the feed screen, which the assertion
        // checks.
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The clock-moving idle lets the start's timed steps run until the second article's text
        // is visible.
        idleWithClock { texts(activity.window.decorView).contains("Second") }

        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("First", "Second")))

        // Opens the match-date dialog from the feed's matches item.
        activity.findViewById<View>(R.id.buttonDate).performClick()
        val dates = { host.childFragmentManager.fragments.filterIsInstance<SelectMatchDateBottomDialogFragment>().firstOrNull()
            ?.view?.findViewById<ViewGroup>(R.id.recyclerView) }
        // The dialog's list should show two rows, one for each day of the feed's matches item,
        // including the empty day.
        idleWithClock { dates()?.childCount == 2 }
        assertEquals(R.id.selectMatchDateBottomDialogFragment, host.navController.currentDestination?.id)
        assertEquals(2, dates()?.childCount)
    }

    /** A paid broadcast whose subscription is offered, and not every subscription held, carries the subscription tag. */
    @Test
    fun broadcastsTabTagsABroadcastOfAnOfferedSubscription() {
        // A paid broadcast whose only product is subscription 7, and an offer of subscription 7
        // with no current subscription.
        write("broadcasts.json", """{"result":[{"id":32,"title":"Curling final","dt_start":"2026-12-17T15:00:00Z",""" +
            """"state":"announce","free":false,"products":[{"id":7,"type":"subscription"}]}]}""")
        write("subscriptions.json", """{"result":[{"id":7,"name":"Sport Pass","description":"","icon":null,"background":null,""" +
            """"price":{"apple":{"min":399,"max":399},"google":{"min":399,"max":399}},"currentSubscription":null,""" +
            """"showPpv":true,"showChannels":false,"showSportEvents":false,"showAdvantages":true,"showSiteButton":false}]}""")
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits for the start to reach the feed before following the deep link to its broadcasts
        // tab.
        idleWithClock { host.navController.currentDestination?.id == R.id.feedFragment }
        host.navController.navigate(Uri.parse("tviz://feed?tab=broadcasts"))
        // Reads the tag text from resources, so the check holds in any locale.
        val tag = activity.getString(R.string.broadcast_tag_subscription)
        idleWithClock { texts(activity.window.decorView).contains(tag) }

        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Curling final", tag)))
    }
}
