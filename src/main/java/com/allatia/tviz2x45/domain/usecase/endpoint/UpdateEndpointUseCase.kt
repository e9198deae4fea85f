/*
 * Switches the app between the release and debug endpoints and logs out locally after a switch. A
 * request that matches the current mode returns before anything changes, so logout runs only on a
 * real switch.
 */
package com.allatia.tviz2x45.domain.usecase.endpoint

import com.allatia.tviz2x45.data.model.EndpointType
import com.allatia.tviz2x45.domain.repository.EndpointRepository
import com.allatia.tviz2x45.domain.usecase.auth.LocalLogoutUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class UpdateEndpointUseCase(
    private val endpointRepository: EndpointRepository,
    private val getCurrentEndpointTypeUseCase: GetCurrentEndpointTypeUseCase,
    private val localLogoutUseCase: LocalLogoutUseCase,
) : UseCaseUnary<UpdateEndpointUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        // Any type other than RELEASE counts as non-release: current RELEASE with isRelease true
        // returns, and so does a non-release type with isRelease false.
        if ((getCurrentEndpointTypeUseCase.execute(EmptyParams) == EndpointType.RELEASE) == params.isRelease) return

        val endpoint = if (params.isRelease) {
            endpointRepository.releaseEndpoint
        } else {
            endpointRepository.debugEndpoint
        }

        endpointRepository.setEndpoint(endpoint)
        localLogoutUseCase.execute(EmptyParams)
    }

    data class Params(val isRelease: Boolean)
}
