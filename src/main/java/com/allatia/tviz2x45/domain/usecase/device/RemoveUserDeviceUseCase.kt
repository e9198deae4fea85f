/*
 * Asks the device repository to remove one user device, named by the deviceId in Params; it
 * returns nothing.
 */
package com.allatia.tviz2x45.domain.usecase.device

import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class RemoveUserDeviceUseCase(private val deviceRepository: UserDeviceRepository) :
    UseCaseUnary<RemoveUserDeviceUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        deviceRepository.removeUserDevice(params.deviceId)
    }

    data class Params(val deviceId: String)
}
