/*
 * Reads the stored user from the repository and wraps it in a UserWrapper, without fetching or
 * saving anything.
 */
package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.data.model.UserWrapper
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetStoredUserUseCase(
    private val userRepository: UserRepository
) : UseCaseUnary<EmptyParams, UserWrapper>() {

    override suspend fun execute(params: EmptyParams): UserWrapper {
        val user = userRepository.getStoredUser()
        // The repository result is wrapped as returned, and this method adds no check of its own.
        return UserWrapper(user)
    }
}
