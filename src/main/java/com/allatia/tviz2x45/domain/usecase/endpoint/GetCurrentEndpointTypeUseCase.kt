/*
 * Returns the endpoint type the endpoint repository reports, with no input and no processing in
 * between.
 */
package com.allatia.tviz2x45.domain.usecase.endpoint

import com.allatia.tviz2x45.data.model.EndpointType
import com.allatia.tviz2x45.domain.repository.EndpointRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetCurrentEndpointTypeUseCase @Inject constructor(
    private val endpointRepository: EndpointRepository
) : UseCaseUnary<EmptyParams, EndpointType>() {
    override suspend fun execute(params: EmptyParams): EndpointType = endpointRepository.getEndpointType()
}
