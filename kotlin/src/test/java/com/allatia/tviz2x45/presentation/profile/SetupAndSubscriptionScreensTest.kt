/*
 * Drives whole screens from MainActivity's navigation graph against one KotlinBackend for the
 * class. The companion seeds the backend's data directory with a new user, interests, the offers
 * for product 1 and a purchase answer; some tests write further files before they start. start
 * marks the request log, optionally stores an access token, marks onboarding as completed, builds
 * the activity and waits until the splash has been left. open navigates and waits for a new,
 * resumed primary fragment. Screens are read through views, a walk over visible views, and taps go
 * to the views found there, with idleUntil and settle pumping the main looper between steps.
 */
package com.allatia.tviz2x45.presentation.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.presentation.idleUntil
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsViewModel
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoFragment
import com.google.android.material.textfield.TextInputLayout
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
import java.nio.file.Path
import java.time.Duration

/**
 * On screen: the setup of a new signed-in user from the splash (data, then interests, then the feed), the
 * profile's interests, the signed-in profile and its devices, the smart-TV screen, the about screen and the
 * subscriptions with their offers, each opened from MainActivity's navigation graph and loading from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SetupAndSubscriptionScreensTest {

    companion object {
        /**
         * One directory for the whole class; files written by earlier tests stay in it for later
         * ones.
         */
        private val data: Path = Files.createTempDirectory("setup")
        private val backend = KotlinBackend(data, 3_600_000)

        /**
         * Creates the parent folders first, so nested paths such as products/1/offers.json can be
         * written.
         */
        private fun write(path: String, json: String) {
            val file = data.resolve(path)
            Files.createDirectories(file.parent)
            Files.writeString(file, json)
        }

        /**
         * Builds one product's JSON. current is spliced in raw, so the default produces a JSON
         * null and a caller may pass a whole object.
         */
        private fun subscription(id: Int, name: String, current: String = "null") =
            """{"id":$id,"name":"$name","description":"","icon":null,"background":null,""" +
                """"price":{"apple":{"min":1,"max":2},"google":{"min":1,"max":2}},"currentSubscription":$current,""" +
                """"showPpv":false,"showChannels":false,"showSportEvents":false,"showAdvantages":true,"showSiteButton":false}"""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // A signed-in user with an empty name, marked new: the splash takes this user into
            // setup.
            write("user.json", """{"result":{"id":7,"name":"","avatar":null,"isNew":true}}""")
            write(
                "interests.json",
                """{"result":[{"id":1,"title":"Sport","dialogTitle":null,"items":[""" +
                    """{"id":10,"title":"Football","logo":null,"isSelected":false},""" +
                    """{"id":11,"title":"Hockey","logo":null,"isSelected":false}]}]}"""
            )
            // The month offer costs 299 with no discount; the year offer costs 2990 with a
            // discount of 10.
            write(
                "products/1/offers.json",
                """{"result":{"product":${subscription(1, "Sport")},"offers":[{"id":5,"store":"google","sku":"sport.month",""" +
                    """"amount":299,"name":"Month","shortName":"1 month","kind":"translation","resource":"subscription","discount":0},""" +
                    """{"id":6,"store":"google","sku":"sport.year","amount":2990,"name":"Year","shortName":"12 months",""" +
                    """"kind":"translation","resource":"subscription","discount":10}]}}"""
            )
            write("purchases/init.json", """{"result":{"id":"p1"}}""")
            startStandIn(backend)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** Requests of earlier tests (the stand-in serves the whole class). */
    private var earlier = 0

    /** Starts the program from MainActivity; [signedIn] with an access token stored, as after a sign-in. */
    private fun start(signedIn: Boolean = false) {
        // The mark is taken before anything this start triggers, so requests() sees only this
        // test's traffic.
        earlier = backend.requests().size
        if (signedIn) {
            // commit writes synchronously, so the token is already stored when the activity is
            // built.
            RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit().putString("access_token", "token").commit()
        }
        // Marking onboarding as completed lets the splash move on without showing onboarding.
        OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Every test starts after the splash has handed off to its next destination.
        idleUntil { nav.currentDestination?.id != R.id.splashFragment }
    }

    private fun open(destination: Int, args: android.os.Bundle? = null) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waiting for a primary fragment different from the one before, and resumed, keeps the
        // previous screen from satisfying the wait.
        val before = host.childFragmentManager.primaryNavigationFragment
        nav.navigate(destination, args)
        idleUntil { host.childFragmentManager.primaryNavigationFragment.let { it !== before && it?.isResumed == true } }
    }

    /**
     * Depth-first walk in pre-order that skips any view that is not VISIBLE together with its
     * whole subtree, so text on hidden screens is never matched.
     */
    private fun views(view: View = activity.window.decorView): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches on exact, whole text only.
     */
    private fun shown(text: String): View? = views().firstOrNull { it is TextView && it.text.toString() == text }

    /** Lets the list's background diff land, as it has by the time a user taps on. */
    private fun settle() {
        // 25 rounds, each running 20 ms of looper time and sleeping 20 ms of real time: about 500
        // ms of each.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * The type is inferred at the call site and the cast is unchecked, so a wrong type fails only
     * where the view is used.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun requests(method: String, path: String) = backend.requests().drop(earlier).filter { it.method == method && it.path == path }

    /** A signed-in user whom the server marks new: the splash opens the setup. */
    private fun fillSetup(nickname: String, termsAccepted: Boolean) {
        start(signedIn = true)
        // The user seeded as new must land on setup; otherwise the form fields below would not
        // exist.
        assertEquals(R.id.onboardingSetupUserFragment, nav.currentDestination?.id)
        view<EditText>(R.id.usernameText).setText(nickname)
        view<CheckBox>(R.id.termsCheckbox).isChecked = termsAccepted
        view<View>(R.id.nextButton).performClick()
        // One idle runs the click's immediate effects, enough for the validation checks in the
        // tests that stop here.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewUserGoesFromTheSplashThroughSetupAndInterestsToTheFeed() {
        fillSetup("Anna", termsAccepted = true)
        idleUntil { nav.currentDestination?.id == R.id.onboardingInterestsFragment }
        // single() also fails if the name was sent more than once.
        assertTrue(requests("PATCH", "/user").single().body.contains("Anna"))
        assertTrue(requests("PATCH", "/user/terms").isNotEmpty())

        idleUntil { shown("Football") != null }
        shown("Football")!!.performClick()
        // Continue only becomes visible after a selection.
        idleUntil { view<View>(R.id.buttonContinue).visibility == View.VISIBLE }
        settle()
        view<View>(R.id.buttonContinue).performClick()
        idleUntil { nav.currentDestination?.id == R.id.feedFragment }

        val interests = requests("PATCH", "/user/interests").single().body
        // Only Football was tapped, and the seeded data has Hockey unselected, so 10 must appear
        // and 11 must not.
        assertTrue(interests, interests.contains("10") && !interests.contains("11"))
        assertEquals(R.id.feedFragment, nav.currentDestination?.id)
    }

    @Test
    fun aBlankNicknameIsShownUnderTheFieldAndNothingIsSent() {
        // A nickname of only spaces counts as blank.
        fillSetup("  ", termsAccepted = true)

        assertEquals("Enter a nickname", view<TextInputLayout>(R.id.textInputUsername).error?.toString())
        assertTrue(requests("PATCH", "/user").isEmpty())
        assertEquals(R.id.onboardingSetupUserFragment, nav.currentDestination?.id)
    }

    @Test
    fun withoutTheTermsTheSetupStaysAndAsksForThem() {
        fillSetup("Anna", termsAccepted = false)

        assertEquals(View.VISIBLE, view<View>(R.id.textViewTermsRequired).visibility)
        assertTrue(requests("PATCH", "/user").isEmpty())
    }

    @Test
    fun chosenProfileInterestsAreSavedFromTheScreen() {
        start()
        open(R.id.profileInterestsFragment)
        idleUntil { shown("Hockey") != null }

        // On this screen both interests start unselected, so the saved body should hold 11 and not
        // 10.
        shown("Hockey")!!.performClick()
        idleUntil { view<View>(R.id.buttonSave).visibility == View.VISIBLE }
        settle()
        view<View>(R.id.buttonSave).performClick()
        idleUntil { requests("PATCH", "/user/interests").isNotEmpty() }

        val body = requests("PATCH", "/user/interests").last().body
        assertTrue(body, body.contains("11") && !body.contains("10"))
    }

    @Test
    fun aboutShowsTheAppVersionAndItsRows() {
        start()
        open(R.id.aboutUsFragment)
        idleUntil { view<TextView>(R.id.textViewAboutVersion).text.isNotEmpty() }

        assertEquals("Version 1.0 (8533)", view<TextView>(R.id.textViewAboutVersion).text.toString())
        val rows = listOf(R.id.textViewAboutFirstOption, R.id.textViewAboutFaq, R.id.textViewAboutPrivacyPolicy, R.id.textViewAboutUserAgreement)
        assertEquals(listOf("Write to us", "FAQ", "Privacy policy", "User agreement"), rows.map { view<TextView>(it).text.toString() })
    }

    /** Signed in with no subscription held: the profile names those on offer, and the devices screen draws a row for each device. */
    @Test
    fun theSignedInProfileNamesTheOfferedSubscriptionsAndListsTheDevices() {
        // Written before start, so the profile and devices screens find these files when they
        // load.
        write("subscriptions.json", """{"result":[${subscription(1, "Sport")},${subscription(2, "Cinema")}]}""")
        write("user/devices.json", """{"result":[{"id":"d1","name":"Phone","type":"mobile","model":"Pixel 7","os":"android","appVersion":"5.2"},""" +
            """{"id":"d2","name":"Tablet","type":"tablet","model":"Tab S6","os":"android","appVersion":"5.1"}]}""")
        start(signedIn = true)
        open(R.id.profileFragment)
        // Both offered product names, joined into one line.
        idleUntil { shown("Available: Sport and Cinema") != null }
        assertTrue(shown("Available: Sport and Cinema") != null)

        open(R.id.userDevicesFragment)
        idleUntil { shown("Tablet") != null }
        assertTrue(shown("Phone") != null && shown("Tablet") != null)
    }

    @Test
    fun theSmartTvScreenListsThePairedTvsAndTheirLimit() {
        write("smart-tv/devices.json", """{"result":[{"item":{"id":"tv1","vendor":"Loewe","model":"Bild 5","appVersion":"3.4"},"position":1},""" +
            """{"item":{"id":"tv2","vendor":"Hisense","model":"A7","appVersion":"3.2"},"position":2}]}""")
        write("smart-tv/max-count.json", """{"result":2}""")
        start(signedIn = true)
        open(R.id.smartTvFragment)
        // Both the list and the warning must be filled in, because they may arrive separately.
        idleUntil { shown("Hisense A7") != null && view<TextView>(R.id.textViewSmartTvWarning).text.isNotEmpty() }

        assertTrue(shown("Loewe Bild 5") != null && shown("Hisense A7") != null)
        // The limit of 2 from max-count.json appears in the warning text.
        assertEquals("No more than 2 devices can be connected", view<TextView>(R.id.textViewSmartTvWarning).text.toString())
    }

    @Test
    fun subscriptionsListTheServersOffersAndABuyingAttemptStaysUnpaid() {
        write("subscriptions.json", """{"result":[${subscription(1, "Sport")}]}""")
        start()
        open(R.id.subscriptionsFragment)
        idleUntil { shown("1 month") != null }
        // 299 is the month offer's amount.
        assertTrue(shown("299 ₽") != null)
        // Only the offer with a discount shows its badge.
        assertEquals(listOf("−10%"), views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("−") })

        (shown("1 month")!!.parent as View).findViewById<View>(R.id.cardOffer).performClick()
        idleUntil { requests("POST", "/purchases/init").isNotEmpty() }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The subscription page is a child fragment of the subscriptions screen, not of the nav
        // host.
        val page = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<SubscriptionInfoFragment>().single()
        // Same owner and factory as the page itself uses, so this returns the page's existing view
        // model rather than a new one.
        val viewModel = ViewModelProvider(page, page.viewModelFactory)[SubscriptionsViewModel::class.java]
        idleUntil { viewModel.purchaseFlow.value?.isFinished == true }
        // Two more seconds of looper time give any late finish request a chance to go out before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Billing on this machine answers that it is unavailable, so the store's flow never opens.
        assertTrue(viewModel.purchaseFlow.value is Resource.Error)
        assertFalse(viewModel.purchaseResult.value is Resource.Success)
        assertTrue(requests("POST", "/purchases/finish").isEmpty())
    }

    @Test
    fun theSubscriptionDialogShowsTheAskedProductsOffers() {
        write("subscriptions.json", """{"result":[${subscription(1, "Sport")}]}""")
        start()
        // The dialog is navigated to directly, because open waits for a primary fragment, which a
        // dialog destination does not become.
        nav.navigate(R.id.subscriptionsFragmentBottomDialog, bundleOf("subscriptionId" to 1))
        idleUntil { texts(dialogRoot()).contains("1 month") }

        assertTrue(texts(dialogRoot()).contains("1 month"))
    }

    /**
     * Null unless the host's last child fragment is a DialogFragment with a showing window.
     */
    private fun dialogRoot(): View? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return (host.childFragmentManager.fragments.lastOrNull() as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
    }

    /**
     * A null root yields an empty list, so a wait on a dialog that has not appeared yet just keeps
     * polling.
     */
    private fun texts(root: View?): List<String> = if (root == null) emptyList() else views(root).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aSubscribedProductComesFirstAndTheAskedOneOpens() {
        // A held subscription; it is spliced into Cinema only.
        val current = """{"createdAt":"2026-01-01T10:00:00Z","updatedAt":null,"expiredAt":"2036-01-01T10:00:00Z","subscription":true,"offer":null}"""
        write("subscriptions.json", """{"result":[${subscription(1, "Sport")},${subscription(2, "Cinema", current)}]}""")
        start()
        open(R.id.subscriptionsFragment, bundleOf("subscriptionId" to 1))
        val tabs = view<com.allatia.tviz2x45.presentation.views.CustomTabLayout>(R.id.customTabLayout).tabLayout
        idleUntil { tabs.tabCount == 2 }

        // Cinema is listed second in the data but comes first as a tab, because it is the
        // subscription held.
        assertEquals(listOf("Cinema", "Sport"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        // Tab 1 is Sport, the product id passed in the arguments.
        assertEquals(1, view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun aPushwooshMessageOpensItsLinkThroughTheDeepLinkStart() {
        // The service is created without being started, and the message is handed to it directly.
        val service = Robolectric.buildService(com.allatia.tviz2x45.managers.push.FirebaseMessagingRouterService::class.java).create().get()

        // A message carrying the pw_msg flag and its link in the l field.
        service.onMessageReceived(
            com.google.firebase.messaging.RemoteMessage.Builder("app@fcm").addData("pw_msg", "1").addData("l", "tviz://feed").build()
        )

        // The activity the service started, read from the application's record of started
        // activities.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity::class.java.name, opened.component?.className)
        assertEquals("tviz://feed", opened.dataString)
    }
}
