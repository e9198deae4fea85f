package com.allatia.tviz2x45.presentation.login

import com.allatia.tviz2x45.presentation.awaitResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.auth.AuthResult
import com.allatia.tviz2x45.domain.usecase.auth.AuthRoute
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.profile.user.UserProfileViewModel
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import android.os.Build
import di.AppModule
import di.NetworkModule
import kotlinbackend.KotlinBackend
import org.json.JSONObject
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

/** Sign-in: the login view model, made by the app's own factory, signs in at the stand-in with a ticket its data knows; a new account goes to the setup; an expired token is refreshed. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    companion object {
        private val data = Files.createTempDirectory("login")
        /**
         * The second argument is 1 500 here; the expiry test sleeps 1 700 ms after signing in.
         */
        private val backend = KotlinBackend(data, 1_500)

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Files.writeString(data.resolve("user.json"), """{"result":{"id":7,"name":"Anna","avatar":null,"passMediaId":"pm-7"}}""")
            Files.createDirectories(data.resolve("auth"))
            // `ticket-1` is a plain entry, while `ticket-new` is flagged `isNew`, which the setup
            // test expects to route to SETUP_USER.
            Files.writeString(data.resolve("auth/tickets.json"), """{"result":{"ticket-1":{},"ticket-new":{"isNew":true}}}""")
            Files.writeString(data.resolve("subscriptions.json"), """{"result":[]}""")
            startStandIn(backend)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /**
     * JUnit makes a new instance for each test, so each one gets its own activity. It is only
     * created, which is enough to reach its factory.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    private fun <VM : ViewModel> viewModel(type: Class<VM>): VM = ViewModelProvider(activity, activity.viewModelFactory)[type]

    /**
     * Starts the login and returns what `awaitResult` gives for `authResult`.
     */
    private fun signIn(viewModel: LoginViewModel, ticket: String = "ticket-1"): Resource<AuthResult> {
        viewModel.login(ticket)
        return awaitResult(viewModel.authResult)
    }

    @Test
    fun signInAtTheStartLeadsToTheFeed() {
        val viewModel = viewModel(LoginViewModel::class.java)

        val result = signIn(viewModel)

        assertTrue(result.toString(), result is Resource.Success)
        val authResult = (result as Resource.Success).data
        assertEquals(AuthRoute.FEED, authResult.route)
        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/auth" })
        // With the start flow, a plain account navigates to the feed.
        viewModel.authBroadcast(authResult, LoginMode.START_FLOW)
        assertEquals(R.id.feedFragment, (viewModel.navigation.value as NavigationEvent.Navigate).destination)
    }

    @Test
    fun aNewAccountIsLedToTheSetupInTheStartFlow() {
        val viewModel = viewModel(LoginViewModel::class.java)

        val result = signIn(viewModel, "ticket-new")

        val authResult = (result as Resource.Success).data
        assertEquals(AuthRoute.SETUP_USER, authResult.route)
        assertEquals("Anna", authResult.userName)
        viewModel.authBroadcast(authResult, LoginMode.START_FLOW)
        val setup = viewModel.navigation.value as NavigationEvent.Navigate
        assertEquals(R.id.onboardingSetupUserFragment, setup.destination)
        // The navigation arguments carry the login mode on to the setup screen.
        assertEquals(LoginMode.START_FLOW, setup.args?.get("loginMode"))
    }

    /** A stored push token: sign-in renames this device, which the server knows by the device id. */
    @Test
    fun signInRenamesThisDeviceByItsDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        // The push token and the device id come from the same module functions the app uses, so
        // the seeded device matches this device.
        AppModule.preferencesStorage(app, NetworkModule.gson()).setStoredToken("push-1")
        val deviceId = AppModule.deviceIdFactory(app).getDeviceId()
        Files.createDirectories(data.resolve("user"))
        Files.writeString(data.resolve("user/devices.json"), """{"result":[{"id":"$deviceId","name":"Old phone"}]}""")

        signIn(viewModel(LoginViewModel::class.java))

        val devices = JSONObject(Files.readString(data.resolve("user/devices.json"))).getJSONArray("result")
        assertEquals(devices.toString(), 1, devices.length())
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", devices.getJSONObject(0).getString("name"))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRepeated() {
        signIn(viewModel(LoginViewModel::class.java))
        Thread.sleep(1_700)
        val profile = viewModel(UserProfileViewModel::class.java)

        profile.refreshUser()
        val result = awaitResult(profile.refreshedUser)

        assertTrue(result.toString(), result is Resource.Success)
        val paths = backend.requests().map { it.method + " " + it.path }
        val refresh = paths.indexOf("POST /auth/refresh")
        // The first refresh must come before the last `GET /user`. For example, in [POST /auth,
        // GET /user, POST /auth/refresh, GET /user] the refresh at index 2 is below 3. A missing
        // refresh gives −1, which fails the check.
        assertTrue(paths.toString(), refresh in 0 until paths.lastIndexOf("GET /user"))
    }
}
