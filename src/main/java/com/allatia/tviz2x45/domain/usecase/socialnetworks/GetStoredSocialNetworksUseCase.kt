/*
 * Supplies the social network repository's flow of stored networks as the stream source without
 * mapping; each emitted element may be null.
 */
package com.allatia.tviz2x45.domain.usecase.socialnetworks

import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.domain.repository.SocialNetworkRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The stored social networks, and each change of them. */
class GetStoredSocialNetworksUseCase @Inject constructor(
    private val socialNetworkRepository: SocialNetworkRepository
) : UseCaseStream<EmptyParams, List<SocialNetwork>>() {

    override fun createSource(params: EmptyParams): Flow<List<SocialNetwork>?> =
        socialNetworkRepository.getStoredSocialNetworks()
}
