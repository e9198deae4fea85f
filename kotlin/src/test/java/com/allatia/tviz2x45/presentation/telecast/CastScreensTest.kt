package com.allatia.tviz2x45.presentation.telecast

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.presentation.broadcast.BroadcastCardViewModel
import com.allatia.tviz2x45.presentation.copyStartData
import com.allatia.tviz2x45.presentation.idleUntil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The telecast and broadcast card screens, opened by their deep links and loading from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastScreensTest {

    companion object {
        private lateinit var backend: KotlinBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The subscriptions file is overwritten before the backend is built. The card's offer
            // text later shows the 299 price given here.
            val data = copyStartData("cast")
            // One subscription the user does not hold, offered for broadcast 9 (product 7).
            Files.writeString(
                data.resolve("subscriptions.json"),
                """{"result":[{"id":7,"name":"Sport","description":"","price":{"apple":{"min":299,"max":299},""" +
                    """"google":{"min":299,"max":299}},"showPpv":true}]}"""
            )
            backend = KotlinBackend(data, 60_000)
            startStandIn(backend)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /** The app started to its feed, then the link followed the way the app follows one. */
    private fun open(link: String): Pair<MainActivity, NavHostFragment> {
        // Onboarding is marked completed so that start-up reaches the feed, which the wait below
        // requires.
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The link is followed only once the feed is the current destination, so the linked screen
        // is pushed on top of the feed.
        idleUntil { host.navController.currentDestination?.id == R.id.feedFragment }
        host.navController.navigate(Uri.parse(link))
        return activity to host
    }

    /**
     * A fresh set-up activity per call, so each test gets new view models from the app's factory.
     */
    private fun provider(): ViewModelProvider {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)
    }

    @Test
    fun telecastLinkShowsTheTelecastAndAsksForTheChannelsStream() {
        // Channel 5 and telecast 42 come from the link; only the channel id appears in the request
        // path checked below.
        val (activity, host) = open("tviz://telecast/5/42")
        idleUntil { texts(activity.window.decorView).contains("Evening news") }

        assertEquals(R.id.telecastFragment, host.navController.currentDestination?.id)
        assertTrue(texts(activity.window.decorView).contains("The day in sport"))
        // The stream request may go out after the telecast text is shown, so it is waited for
        // separately before being asserted.
        idleUntil { backend.requests().any { it.path == "/channels/5/live" } }
        assertTrue(backend.requests().any { it.method == "GET" && it.path == "/channels/5/live" })
    }

    @Test
    fun broadcastCardLinkShowsTheBroadcastTheServerGives() {
        val (activity, host) = open("tviz://broadcast_card/9")
        idleUntil { texts(activity.window.decorView).contains("Cup final") }

        assertEquals(R.id.broadcastCardFragment, host.navController.currentDestination?.id)
        // The price text loads apart from the title, so it gets its own wait; 299 is the price
        // written into subscriptions.json in startBackend.
        idleUntil { texts(activity.window.decorView).contains("Subscribe for 299 ₽") }
        // The reminder button is expected with its unset label.
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.broadcast_card_reminder_button_unset)))
        assertTrue(texts(activity.window.decorView).contains("Subscribe for 299 ₽"))
    }

    @Test
    fun aWatchedTelecastTrialIsReportedOnceBeforeTheTelecastLoads() {
        val viewModel = provider()[TelecastViewModel::class.java]
        val needSend = mutableListOf<Boolean>()
        val done = mutableListOf<Resource<Unit>>()
        // Only Success values are recorded, so needSend holds one Boolean per finished check, in
        // call order.
        viewModel.needSend.observeForever { if (it is Resource.Success) needSend += it.data }
        viewModel.trialDone.observeForever { done += it }

        // Each step waits for the previous result, because later calls depend on what earlier ones
        // stored. Once the trial is marked viewed, the first check gives true. After
        // loadTrialDone, the second check gives false.
        viewModel.markTelecastTrialViewed(5)
        idleUntil { viewModel.markViewed.value is Resource.Success }
        viewModel.checkNeedSendTrial(5)
        idleUntil { needSend.isNotEmpty() }
        viewModel.loadTrialDone(5)
        idleUntil { done.any { it is Resource.Success } }
        viewModel.checkNeedSendTrial(5)
        idleUntil { needSend.size == 2 }

        assertEquals(listOf(true, false), needSend)
        // Exactly one DELETE on /channels/5/favorite is expected across the whole sequence, though
        // the check ran twice.
        assertEquals(1, backend.requests().count { it.method == "DELETE" && it.path == "/channels/5/favorite" })
    }

    @Test
    fun broadcastReminderTogglesOnAndOffAndAFiredOneIsNoLongerSet() {
        val viewModel = provider()[BroadcastCardViewModel::class.java]
        val states = mutableListOf<Boolean>()
        viewModel.isReminderSet.observeForever { states += it }
        viewModel.loadBroadcast(9)
        // Toggling starts only after broadcast holds a Success, so the reminder acts on the loaded
        // broadcast 9.
        idleUntil { viewModel.broadcast.value is Resource.Success }

        viewModel.toggleReminder()
        // reminderResult is read right after toggleReminder with no idling, so the result is
        // expected to be set synchronously.
        assertEquals(ToggleReminderUseCase.Result.Toggled(true), viewModel.reminderResult.value)
        // checkReminder followed by idling the main looper publishes the current state into
        // isReminderSet, adding one entry to states.
        viewModel.checkReminder()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.toggleReminder()
        assertEquals(ToggleReminderUseCase.Result.Toggled(false), viewModel.reminderResult.value)
        viewModel.checkReminder()
        shadowOf(Looper.getMainLooper()).idle()
        // The third toggle sets the reminder again and schedules the alarm that the next lines
        // fire.
        viewModel.toggleReminder()
        // The broadcast's time comes: its alarm shows the notification.
        val context = RuntimeEnvironment.getApplication()
        // Sends the next scheduled alarm's PendingIntent directly, standing for the broadcast's
        // time arriving. The idle after it runs the work that the alarm posts.
        shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkReminder()
        shadowOf(Looper.getMainLooper()).idle()

        // One entry per checkReminder: set, unset, then unset again after the fired alarm.
        assertEquals(listOf(true, false, false), states)
        // single() also checks that exactly one notification was posted, titled with the
        // broadcast's name.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Cup final", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
    }
}
