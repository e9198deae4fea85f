/*
 * Calls the app's view models directly, built by MainActivity's own factory, against a
 * KotlinBackend whose temp data directory the companion fills with a user and an interest tree
 * before starting it. Each test triggers a load or an action, blocks on awaitResult for the
 * outcome, and then inspects the body of the last request the backend logged for a method and
 * path. The activity is only created, because the tests need nothing from it but its view model
 * factory.
 */
package com.allatia.tviz2x45.presentation.profile

import com.allatia.tviz2x45.presentation.awaitResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.EndpointType
import com.allatia.tviz2x45.presentation.debug.DebugViewModel
import com.allatia.tviz2x45.presentation.editprofile.EditProfileViewModel
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.profile.interests.ProfileInterestsViewModel
import com.allatia.tviz2x45.presentation.smarttv.SmartTvViewModel
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinbackend.KotlinBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

/** Profile edits, interests, smart-TV pairing and the endpoint switch, through the app's own view models and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        /**
         * Created when the companion is initialised, so the files can be written into it in
         * startBackend before the backend starts serving.
         */
        private val data = Files.createTempDirectory("profile")
        private val backend = KotlinBackend(data, 3_600_000)

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Files.writeString(data.resolve("user.json"), """{"result":{"id":7,"name":"Anna","avatar":null}}""")
            // Football starts unselected and Hockey selected; chosenInterestsAreSaved relies on
            // both states.
            Files.writeString(
                data.resolve("interests.json"),
                """{"result":[{"id":1,"title":"Sport","dialogTitle":null,"items":[""" +
                    """{"id":10,"title":"Football","logo":null,"isSelected":false},""" +
                    """{"id":11,"title":"Hockey","logo":null,"isSelected":true}]}]}"""
            )
            startStandIn(backend)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            stopStandIn(backend)
        }
    }

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly created
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    /**
     * The view models are scoped to the activity and built by its own factory.
     */
    private fun <VM : ViewModel> viewModel(type: Class<VM>): VM = ViewModelProvider(activity, activity.viewModelFactory)[type]

    /**
     * last throws NoSuchElementException if no request matches, so a request that was never sent
     * fails the test right here.
     */
    private fun lastRequest(method: String, path: String) =
        backend.requests().last { it.method == method && it.path == path }

    @Test
    fun aNewNameIsSentToTheServer() {
        val viewModel = viewModel(EditProfileViewModel::class.java)
        // The user is loaded, and the load awaited, before saving.
        viewModel.loadUser()
        assertTrue(awaitResult(viewModel.userState) is Resource.Success)
        // A layout holding an edit text with the new name is built in code and passed as the
        // nickname field, since save takes the layout rather than a string.
        val nickname = TextInputLayout(activity).apply { addView(TextInputEditText(context).apply { setText("Boris") }) }

        viewModel.save(nickname, null)

        assertTrue(awaitResult(viewModel.saveResult) is Resource.Success)
        assertTrue(lastRequest("PATCH", "/user").body.contains("Boris"))
    }

    @Test
    fun chosenInterestsAreSaved() {
        val viewModel = viewModel(ProfileInterestsViewModel::class.java)
        viewModel.refresh()
        val interests = (awaitResult(viewModel.interests) as Resource.Success).data
        val football = interests.first { it.title == "Football" }

        // Selecting Football while Hockey is already selected means the saved body should carry
        // both ids, 10 and 11.
        viewModel.onInterestSelected(football, true)
        viewModel.onSaveClicked((viewModel.interests.value as Resource.Success).data)
        awaitResult(viewModel.user)

        val body = lastRequest("PATCH", "/user/interests").body
        // A substring check: it only shows that both ids appear somewhere in the body.
        assertTrue(body, body.contains("10") && body.contains("11"))
    }

    @Test
    fun aTypedCodePairsTheTv() {
        val viewModel = viewModel(SmartTvViewModel::class.java)

        viewModel.onInputChosen("4711")

        assertTrue(awaitResult(viewModel.scanResult) is Resource.Success)
        assertTrue(lastRequest("POST", "/smart-tv/activate").body.contains("4711"))
    }

    @Test
    fun theDebugSwitchMovesToTheDebugEndpoint() {
        val viewModel = viewModel(DebugViewModel::class.java)

        // The endpoint type is reloaded after the apply result arrives, so the value read back is
        // the stored one.
        viewModel.onApplyClick(false)
        awaitResult(viewModel.getApply())
        viewModel.loadEndpointType()

        assertEquals(EndpointType.DEBUG, (awaitResult(viewModel.getEndpointType()) as Resource.Success).data)
    }
}
