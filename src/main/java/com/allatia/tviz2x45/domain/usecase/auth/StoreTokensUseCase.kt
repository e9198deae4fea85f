/*
 * Passes the caller's Token straight to the tokens repository's saveToken and returns Unit;
 * nothing is checked here.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import com.allatia.tviz2x45.data.model.Token
import com.allatia.tviz2x45.domain.repository.TokensRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

/** Keeps a new token pair for the next requests. */
class StoreTokensUseCase(
    private val tokensRepository: TokensRepository
) : UseCaseUnary<StoreTokensUseCase.Params, Unit>() {

    data class Params(val token: Token)

    override suspend fun execute(params: Params) {
        tokensRepository.saveToken(params.token)
    }
}
