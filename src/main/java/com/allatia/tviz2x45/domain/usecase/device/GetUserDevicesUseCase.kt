/*
 * Fetches the device list from the repository and saves that same list through
 * StoreUserDevicesUseCase before returning it.
 */
package com.allatia.tviz2x45.domain.usecase.device

import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetUserDevicesUseCase(
    private val deviceRepository: UserDeviceRepository,
    private val storeUserDevicesUseCase: StoreUserDevicesUseCase
) : UseCaseUnary<EmptyParams, List<UserDevice>>() {

    override suspend fun execute(params: EmptyParams): List<UserDevice> {
        // also hands back the fetched list unchanged; if storing fails, the caller gets that
        // exception instead of the list.
        return deviceRepository.getUserDeviceList().also { devices ->
            storeUserDevicesUseCase.execute(StoreUserDevicesUseCase.Params(devices))
        }
    }
}
