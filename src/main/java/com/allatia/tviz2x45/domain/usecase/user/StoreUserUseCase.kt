/*
 * Saves a given user through the repository. The edit and fetch use cases here call it with each
 * user the repository returns.
 */
package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class StoreUserUseCase(
    private val userRepository: UserRepository
) : UseCaseUnary<StoreUserUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        userRepository.storeUser(params.user)
    }

    data class Params(
        val user: User
    )
}
