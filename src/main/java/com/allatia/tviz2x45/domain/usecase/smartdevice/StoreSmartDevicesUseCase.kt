/*
 * Saves a list of smart devices through the repository in one suspend call; GetSmartDevicesUseCase
 * calls it with each freshly fetched list.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class StoreSmartDevicesUseCase(
    private val smartDeviceRepository: SmartDeviceRepository
) : UseCaseUnary<StoreSmartDevicesUseCase.Params, Unit>() {
    data class Params(val devices: List<SmartDevice>)

    override suspend fun execute(params: Params) {
        /**
         * The list goes through as given, empty or not.
         */
        smartDeviceRepository.saveSmartDevices(params.devices)
    }
}
