/*
 * Fetches login initialization data from ApiService and maps the response's result through
 * LoginInitMapper into a LoginInit.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.LoginInit
import com.allatia.tviz2x45.data.mapper.LoginInitMapper
import com.allatia.tviz2x45.data.remote.ApiService

class LoginRepository(
    private val apiService: ApiService,
    private val loginInitMapper: LoginInitMapper,
) {
    suspend fun init(): LoginInit =
        apiService.init()
            .result
            .let(loginInitMapper::map)
}
