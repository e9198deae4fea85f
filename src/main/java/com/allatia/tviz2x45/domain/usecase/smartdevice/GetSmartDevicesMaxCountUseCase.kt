/*
 * Returns the pairing limit the smart device repository reports, with no input and no check on the
 * number.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** How many smart TVs the account may pair. */
class GetSmartDevicesMaxCountUseCase @Inject constructor(
    private val smartDeviceRepository: SmartDeviceRepository
) : UseCaseUnary<EmptyParams, Int>() {

    override suspend fun execute(params: EmptyParams): Int = smartDeviceRepository.getSmartDevicesMaxCount()
}
