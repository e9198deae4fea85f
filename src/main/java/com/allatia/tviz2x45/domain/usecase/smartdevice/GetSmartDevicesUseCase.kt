/*
 * Fetches the device list from the repository, stores it through StoreSmartDevicesUseCase, then
 * returns the same list.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetSmartDevicesUseCase(
    private val smartDeviceRepository: SmartDeviceRepository,
    private val storeSmartDevicesUseCase: StoreSmartDevicesUseCase
) : UseCaseUnary<EmptyParams, List<SmartDevice>>() {
    override suspend fun execute(params: EmptyParams): List<SmartDevice> {
        val receivedSmartDevices = smartDeviceRepository.getSmartDeviceList()
        // Storing finishes before the return, so an exception thrown while storing reaches the
        // caller instead of the list.
        storeSmartDevicesUseCase.execute(StoreSmartDevicesUseCase.Params(receivedSmartDevices))
        return receivedSmartDevices
    }
}
