/*
 * Passes a device code to the repository's send request in one suspend call, returning Unit.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class ActivateSmartDeviceUseCase(private val smartDeviceRepository: SmartDeviceRepository) :
    UseCaseUnary<ActivateSmartDeviceUseCase.Params, Unit>() {
    data class Params(val deviceCode: String)

    override suspend fun execute(params: Params) {
        /**
         * The code is passed unchanged, with no validation here.
         */
        smartDeviceRepository.sendSmartDeviceRequest(params.deviceCode)
    }
}
