/*
 * Builds the app's Auth from a sign-in response.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Auth
import com.allatia.tviz2x45.data.remote.response.ApiAuth
import com.allatia.tviz2x45.data.remote.response.ApiToken
import javax.inject.Inject

class AuthMapper @Inject constructor(private val tokenMapper: TokenMapper) {

    /**
     * The three token fields are rewrapped as an ApiToken so TokenMapper can convert them. A
     * missing id becomes 0, a missing pass media id becomes empty, and a missing isNew becomes
     * false.
     */
    fun map(dto: ApiAuth): Auth = Auth(
        id = dto.id ?: 0,
        token = tokenMapper.toToken(ApiToken(dto.accessToken, dto.refreshToken, dto.expiresIn)),
        username = dto.username,
        image = dto.image,
        passMediaId = dto.passMediaId.orEmpty(),
        isNew = dto.isNew ?: false
    )
}
