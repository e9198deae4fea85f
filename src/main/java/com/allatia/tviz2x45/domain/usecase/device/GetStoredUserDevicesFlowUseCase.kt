/*
 * createSource hands back the device repository's flow of stored user devices unchanged; each
 * element the flow emits may be a null list.
 */
package com.allatia.tviz2x45.domain.usecase.device

import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The stored devices of the user, and each change of them. */
class GetStoredUserDevicesFlowUseCase @Inject constructor(
    private val deviceRepository: UserDeviceRepository
) : UseCaseStream<EmptyParams, List<UserDevice>>() {

    override fun createSource(params: EmptyParams): Flow<List<UserDevice>?> = deviceRepository.getStoredUserDevicesFlow()
}
