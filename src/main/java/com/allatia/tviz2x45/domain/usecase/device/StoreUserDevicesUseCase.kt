/*
 * Saves a given list of user devices through the device repository; GetUserDevicesUseCase calls it
 * with every list it fetches.
 */
package com.allatia.tviz2x45.domain.usecase.device

import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class StoreUserDevicesUseCase(private val deviceRepository: UserDeviceRepository) :
    UseCaseUnary<StoreUserDevicesUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        deviceRepository.saveUserDevices(params.devices)
    }

    data class Params(val devices: List<UserDevice>)
}
