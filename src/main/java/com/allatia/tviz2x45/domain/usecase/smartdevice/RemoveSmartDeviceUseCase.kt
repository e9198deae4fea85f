/*
 * Sends a device id to the repository's action request in one suspend call and returns Unit.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class RemoveSmartDeviceUseCase(private val smartDeviceRepository: SmartDeviceRepository) :
    UseCaseUnary<RemoveSmartDeviceUseCase.Params, Unit>() {
    data class Params(val deviceId: String)

    override suspend fun execute(params: Params) {
        /**
         * The id is passed unchanged, with no validation here.
         */
        smartDeviceRepository.requestSmartDeviceAction(params.deviceId)
    }
}
