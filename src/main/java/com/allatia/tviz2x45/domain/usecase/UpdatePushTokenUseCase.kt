/*
 * Saves a push token when one is passed. Then, for a signed-in user with a stored token, it
 * renames the device using the device id and name. The registered flag is set true when the user
 * is signed out or renaming fails, and false after a successful rename. Rename errors are logged,
 * not thrown.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.logging.logError
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class UpdatePushTokenUseCase(
    private val userDeviceRepository: UserDeviceRepository,
    private val resourcesRepository: ResourcesRepository,
    private val isSignedInUseCase: IsSignedInUseCase
) : UseCaseUnary<UpdatePushTokenUseCase.Params, Unit>() {

    data class Params(
        val pushToken: String? = null
    )

    override suspend fun execute(arg: Params): Unit = with(userDeviceRepository) {
        arg.pushToken?.let {
            setStoredToken(it)
        }

        if (!isSignedInUseCase.execute(EmptyParams)) {
            setRegistered(true)
            return
        }

        try {
            // With no stored token, it returns and leaves the registered flag unchanged.
            getStoredToken() ?: return
            renameUserDevice(
                deviceId = resourcesRepository.getDeviceId(),
                name = resourcesRepository.getDeviceName()
            )
        } catch (ex: Throwable) {
            setRegistered(true)
            logError(ex)
            return
        }

        try {
            setRegistered(false)
        } catch (ex: Throwable) {
            setRegistered(true)
            logError(ex)
        }
    }
}
