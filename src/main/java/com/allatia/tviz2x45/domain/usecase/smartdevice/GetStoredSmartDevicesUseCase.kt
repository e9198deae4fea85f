/*
 * Supplies the smart device repository's stored-devices flow as the stream source, unchanged; its
 * elements may be null lists.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The stored smart TVs, and each change of them. */
class GetStoredSmartDevicesUseCase @Inject constructor(
    private val smartDeviceRepository: SmartDeviceRepository
) : UseCaseStream<EmptyParams, List<SmartDevice>>() {

    override fun createSource(params: EmptyParams): Flow<List<SmartDevice>?> = smartDeviceRepository.getStoredSmartDevices()
}
