/*
 * Logs the user out fully. The device is first removed on the server using the stored device id.
 * Then local data is wiped, and push is moved from the user back to the device.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.device.RemoveUserDeviceUseCase
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.managers.push.PushManager

class LogoutUseCase(
    private val removeUserDeviceUseCase: RemoveUserDeviceUseCase,
    private val resourcesRepository: ResourcesRepository,
    private val localLogoutUseCase: LocalLogoutUseCase,
    private val pushManager: PushManager
) : UseCaseUnary<EmptyParams, Unit>() {

    override suspend fun execute(params: EmptyParams) {
        val deviceId = resourcesRepository.getDeviceId()
        // This runs before the local wipe, so if it throws, local data and the push binding stay
        // as they were.
        removeUserDeviceUseCase.execute(RemoveUserDeviceUseCase.Params(deviceId))

        localLogoutUseCase.execute(EmptyParams)

        pushManager.setHwidAsUserId()
    }
}
