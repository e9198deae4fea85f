package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

/** True while a user is signed in (an access token is stored). */
class IsSignedInUseCase(private val userRepository: UserRepository) {

    fun execute(params: EmptyParams): Boolean = userRepository.isLoggedIn()
}
