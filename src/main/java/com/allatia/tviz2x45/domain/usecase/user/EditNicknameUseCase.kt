/*
 * Sends a new username to the repository, then saves the user it returns through StoreUserUseCase,
 * so the stored copy matches the repository's result.
 */
package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class EditNicknameUseCase(
    private val userRepository: UserRepository,
    private val storeUserUseCase: StoreUserUseCase
) : UseCaseUnary<EditNicknameUseCase.Params, EmptyParams>() {

    override suspend fun execute(params: Params): EmptyParams {
        val user = userRepository.editUsername(params.username)
        // Runs only after editUsername returns, so if that call throws, nothing is stored.
        storeUserUseCase.execute(StoreUserUseCase.Params(user))
        return EmptyParams
    }

    data class Params(val username: String)
}
