/*
 * Builds SplashUseCase by hand from the same module factory functions the app uses (NetworkModule,
 * DataModule, AppModule, DomainModule), then checks which route it picks for a signed-out user.
 * Only the onboarding flag differs between the tests. splashUseCase takes the OnboardingRepository
 * as a parameter so each test sets that state itself, and every other dependency comes from the
 * Robolectric application context. Both tests call execute with EmptyParams inside runBlocking.
 */
package com.allatia.tviz2x45.domain.usecase

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import di.DataModule
import di.DomainModule
import di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where the splash leads a user who is not signed in, built as the app's graph builds it. */
@RunWith(RobolectricTestRunner::class)
class SplashUseCaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Construction follows the dependencies: gson feeds preferences and the API, prefs feed the
     * HTTP client, and the user and device repositories share api, db and prefs.
     */
    private fun splashUseCase(onboarding: OnboardingRepository): SplashUseCase {
        val gson = NetworkModule.gson()
        val prefs = di.AppModule.preferencesStorage(context, gson)
        val api = NetworkModule.apiService(NetworkModule.baseClient(prefs), gson)
        val db = DataModule.databaseStorage(context)
        val users = DataModule.userRepository(prefs, api, DataModule.userMapper(gson), db)
        val devices = DataModule.userDeviceRepository(api, DataModule.userDeviceMapper(gson), db, prefs)
        val resources = di.AppModule.resourcesRepository(context, di.AppModule.deviceIdFactory(context))
        val appInfo = di.AppModule.appInfoRepository(context)
        // Made once and passed to both splashUseCase and updatePushTokenUseCase, so both consult
        // the same users repository.
        val isSignedIn = DomainModule.isSignedInUseCase(users)
        return DomainModule.splashUseCase(
            onboarding,
            devices,
            DomainModule.updateUserDeviceUseCase(
                devices,
                DomainModule.storeUserDevicesUseCase(devices),
                DomainModule.getStoredUserDevicesUseCase(devices),
                appInfo,
                resources
            ),
            DomainModule.getUserUseCase(users, DomainModule.storeUserUseCase(users)),
            isSignedIn,
            DomainModule.updatePushTokenUseCase(devices, resources, isSignedIn)
        )
    }

    @Test
    fun signedOutUserWithoutOnboardingGoesToOnboarding() = runBlocking {
        // A new test application starts with empty preferences, so onboarding is not marked
        // completed here.
        val result = splashUseCase(DataModule.onboardingRepository(context)).execute(EmptyParams)

        assertEquals(SplashRoute.ONBOARDING, result.route)
    }

    @Test
    fun signedOutUserAfterOnboardingGoesToFeed() = runBlocking {
        // apply sets the flag before the repository is handed to the use case, so the splash sees
        // onboarding as completed.
        val onboarding = DataModule.onboardingRepository(context).apply { setOnboardingCompleted(true) }

        val result = splashUseCase(onboarding).execute(EmptyParams)

        assertEquals(SplashRoute.FEED, result.route)
    }
}
