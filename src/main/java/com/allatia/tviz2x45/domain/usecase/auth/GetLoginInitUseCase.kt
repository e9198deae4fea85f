/*
 * Calls the login repository's init on each execution and returns its LoginInit unchanged; this
 * class keeps no cache.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import com.allatia.tviz2x45.data.model.LoginInit
import com.allatia.tviz2x45.domain.repository.LoginRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The sign-in page and personal-account page urls from the server. */
class GetLoginInitUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : UseCaseUnary<EmptyParams, LoginInit>() {

    override suspend fun execute(params: EmptyParams): LoginInit = loginRepository.init()
}
