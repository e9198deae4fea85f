/*
 * Tests the user devices view model end to end. Before each test, a KotlinBackend is started over
 * a fresh temporary folder holding user/devices.json. viewModel() wires the view model from the
 * app's own NetworkModule, DataModule, AppModule and DomainModule factories. Each test records
 * every Resource that devicesData emits after load(), and awaitFinished pumps the main looper
 * until a non-Loading state arrives. The backend is stopped after each test.
 */
package com.allatia.tviz2x45.presentation.userdevices

import android.app.Application
import android.os.Looper
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.usecase.device.GetUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.device.RemoveUserDeviceUseCase
import com.allatia.tviz2x45.presentation.startStandIn
import com.allatia.tviz2x45.presentation.stopStandIn
import di.AppModule
import di.DataModule
import di.DomainModule
import di.NetworkModule
import kotlinbackend.KotlinBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** User devices: the list comes from the server stand-in through the use case to the screen's LiveData. */
@RunWith(RobolectricTestRunner::class)
class UserDevicesViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A new temporary folder per test, since JUnit builds a new instance of the class for each
     * test method.
     */
    private val data = Files.createTempDirectory("devices")
    private val backend = KotlinBackend(data, 60_000)

    @Before
    fun startBackend() {
        Files.createDirectories(data.resolve("user"))
        // One device with id d1 under result; devicesLoadFromTheServer expects exactly [d1] back.
        Files.writeString(
            data.resolve("user/devices.json"),
            """{"result":[{"id":"d1","name":"Phone","type":"mobile","model":"P1","os":"android","appVersion":"1.0"}]}"""
        )
        startStandIn(backend)
    }

    @After
    fun stopBackend() {
        stopStandIn(backend)
    }

    /**
     * The repositories share the prefs, api and db values built here, and the api's client is
     * built from prefs, so prefs must be made first.
     */
    private fun viewModel(): UserDevicesViewModel {
        val gson = NetworkModule.gson()
        val prefs = AppModule.preferencesStorage(app, gson)
        val api = NetworkModule.apiService(NetworkModule.baseClient(prefs), gson)
        val db = DataModule.databaseStorage(app)
        val users = DataModule.userRepository(prefs, api, DataModule.userMapper(gson), db)
        val devices = DataModule.userDeviceRepository(api, DataModule.userDeviceMapper(gson), db, prefs)
        val subscriptions = DataModule.subscriptionRepository(api, DataModule.subscriptionMapper(gson), db)
        val analytics = AppModule.analyticsManager(
            app,
            AppModule.appInfoRepository(app),
            AppModule.sessionHelper(),
            AppModule.analyticsAppInfoHelper(users, subscriptions)
        )
        return UserDevicesViewModel(
            GetUserDevicesUseCase(devices, DomainModule.storeUserDevicesUseCase(devices)),
            RemoveUserDeviceUseCase(devices),
            analytics
        )
    }

    /**
     * Loops while every recorded state is Loading, or none has arrived yet: [Loading] keeps
     * waiting, [Loading, Success] stops. Each pass runs the main looper's posted tasks so LiveData
     * values reach the observer. After 10 s it returns without failing, and the test's assertions
     * fail instead.
     */
    private fun <T> awaitFinished(values: List<Resource<T>>) {
        val end = System.currentTimeMillis() + 10_000
        while (values.none { it !is Resource.Loading } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun devicesLoadFromTheServer() {
        val viewModel = viewModel()
        val states = mutableListOf<Resource<List<UserDevice>>>()
        viewModel.devicesData().observeForever { states += it }

        viewModel.load()
        awaitFinished(states)

        assertTrue(states.first() is Resource.Loading)
        val devices = (states.last() as Resource.Success).data
        assertEquals(listOf("d1"), devices.map { it.id })
    }

    @Test
    fun failedLoadReachesTheScreenAsError() {
        val viewModel = viewModel()
        val states = mutableListOf<Resource<List<UserDevice>>>()
        viewModel.devicesData().observeForever { states += it }
        // Stopping the backend before load() makes the request fail, so the last state must be
        // Error.
        backend.stop()

        viewModel.load()
        awaitFinished(states)

        assertTrue(states.last() is Resource.Error)
    }
}
