/*
 * Returns the user devices the repository holds in storage, wrapped in a UserDevicesWrapper. It
 * needs no input, so it takes EmptyParams.
 */
package com.allatia.tviz2x45.domain.usecase.device

import com.allatia.tviz2x45.data.model.UserDevicesWrapper
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetStoredUserDevicesUseCase(private val deviceRepository: UserDeviceRepository) :
    UseCaseUnary<EmptyParams, UserDevicesWrapper>() {

    override suspend fun execute(params: EmptyParams): UserDevicesWrapper =
        UserDevicesWrapper(deviceRepository.getStoredUserDevices())
}
