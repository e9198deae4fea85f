/*
 * Sends the terms flag and the optional news subscription choice to the repository, then stores
 * the returned user through StoreUserUseCase.
 */
package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class EditTermsUseCase(
    private val userRepository: UserRepository,
    private val storeUserUseCase: StoreUserUseCase
) : UseCaseUnary<EditTermsUseCase.Params, EmptyParams>() {

    override suspend fun execute(params: Params): EmptyParams {
        val user = userRepository.editTerms(params.terms, params.subscribeNews)
        storeUserUseCase.execute(StoreUserUseCase.Params(user))
        return EmptyParams
    }

    /**
     * subscribeNews may be null, and it is passed to editTerms unchanged.
     */
    data class Params(
        val terms: Boolean,
        val subscribeNews: Boolean?
    )
}
