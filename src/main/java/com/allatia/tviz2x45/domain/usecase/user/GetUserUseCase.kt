/*
 * Loads the user from the repository, saves it through StoreUserUseCase, and returns that same
 * object, so callers get the value just stored.
 */
package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetUserUseCase(
    private val userRepository: UserRepository,
    private val storeUserUseCase: StoreUserUseCase
) : UseCaseUnary<EmptyParams, User>() {

    override suspend fun execute(params: EmptyParams): User {
        val user = userRepository.getUser()
        // Storing happens before returning, so a failure here means the caller gets no user.
        storeUserUseCase.execute(StoreUserUseCase.Params(user))
        return user
    }
}
