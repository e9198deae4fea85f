package com.allatia.tviz2x45.domain.usecase.user

import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The stored user, and each change of it (null while signed out). */
class GetStoredUserFlowUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCaseStream<EmptyParams, User>() {

    override fun createSource(params: EmptyParams): Flow<User?> = userRepository.getStoredUserFlow()
}
