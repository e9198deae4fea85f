package com.allatia.tviz2x45.data.remote

import com.allatia.tviz2x45.data.remote.request.TokenRequest
import com.allatia.tviz2x45.data.remote.response.ApiToken
import com.allatia.tviz2x45.data.remote.response.base.ObjectResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Token refresh, on a client without the authenticator so that a refresh never loops. */
interface TokenApiService {

    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: TokenRequest): ObjectResponse<ApiToken>
}
