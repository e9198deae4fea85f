/*
 * Trades the stored refresh token for a new token pair, saves the pair and returns only the new
 * access token.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import com.allatia.tviz2x45.domain.repository.TokensRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class RefreshTokenUseCase(
    private val storeTokensUseCase: StoreTokensUseCase,
    private val tokensRepository: TokensRepository
) : UseCaseUnary<EmptyParams, String>() {

    override suspend fun execute(params: EmptyParams): String {
        val refreshToken = tokensRepository.getRefreshToken()
        val newToken = tokensRepository.refreshToken(refreshToken)
        // The pair is saved before returning, and if the refresh call throws, nothing is saved.
        storeTokensUseCase.execute(StoreTokensUseCase.Params(newToken))
        return newToken.accessToken
    }
}
