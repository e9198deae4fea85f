/*
 * Chooses the screen to open after the splash. Signed-out users go to onboarding until it is
 * passed, then to the feed. Signed-in users get a push token refresh if the device is registered
 * and a device update. Their user record is then loaded, and new users go to personal settings
 * while others go to the feed, with their name. Calls run in order and exceptions propagate.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.device.UpdateUserDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.SplashResult
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SplashUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val userDeviceRepository: UserDeviceRepository,
    private val updateUserDeviceUseCase: UpdateUserDeviceUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase
) : UseCaseUnary<EmptyParams, SplashResult>() {

    override suspend fun execute(arg: EmptyParams): SplashResult = coroutineScope {
        // Holds the splash for at least one second, even when every check returns immediately.
        delay(1000)

        if (!isSignedInUseCase.execute(EmptyParams)) {
            if (!onboardingRepository.isOnboardingPassed()) {
                return@coroutineScope SplashResult(SplashRoute.ONBOARDING)
            }
            return@coroutineScope SplashResult(SplashRoute.FEED)
        }

        if (userDeviceRepository.isRegistered()) {
            // Params() carries no token, so the stored token is used as is.
            updatePushTokenUseCase.execute(UpdatePushTokenUseCase.Params())
        }

        updateUserDeviceUseCase.execute(EmptyParams)
        val user = getUserUseCase.execute(EmptyParams)
        return@coroutineScope SplashResult(
            route = if (user.isNew) SplashRoute.PERSONAL_SETTINGS
                    else SplashRoute.FEED,
            userName = user.name
        )
    }

}
