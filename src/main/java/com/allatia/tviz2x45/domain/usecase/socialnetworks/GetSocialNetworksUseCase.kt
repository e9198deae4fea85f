/*
 * Fetches the social networks from the repository, trims the list, saves the trimmed list through
 * StoreSocialNetworksUseCase and returns that same list, so the stored and returned lists match.
 */
package com.allatia.tviz2x45.domain.usecase.socialnetworks

import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.domain.repository.SocialNetworkRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetSocialNetworksUseCase(
    private val socialNetworkRepository: SocialNetworkRepository,
    private val storeSocialNetworksUseCase: StoreSocialNetworksUseCase
) : UseCaseUnary<EmptyParams, List<SocialNetwork>>() {
    override suspend fun execute(params: EmptyParams): List<SocialNetwork> {
        // At most the first seven networks are kept and stored
        val socials = socialNetworkRepository.getSocialNetworks().take(7)
        // Saving runs before the return, so if saving throws, the caller gets no list.
        storeSocialNetworksUseCase.execute(StoreSocialNetworksUseCase.Params(socials))
        return socials
    }
}
