/*
 * Writes the given list of social networks to the repository unchanged, with no trimming or
 * duplicate checks, and returns the EmptyParams object as its result.
 */
package com.allatia.tviz2x45.domain.usecase.socialnetworks

import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.domain.repository.SocialNetworkRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class StoreSocialNetworksUseCase(
    private val socialNetworkRepository: SocialNetworkRepository
): UseCaseUnary<StoreSocialNetworksUseCase.Params, EmptyParams>() {
    override suspend fun execute(params: Params): EmptyParams {
        socialNetworkRepository.saveSocialNetworks(params.socials)
        return EmptyParams
    }

    /**
     * Wraps the list so it fits the single-parameter base type.
     */
    data class Params(val socials: List<SocialNetwork>)
}
