package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Token
import com.allatia.tviz2x45.data.remote.response.ApiToken
import java.time.LocalDateTime

/** A token pair from the server; the lifetime in seconds becomes the moment it runs out. */
class TokenMapper {

    fun toToken(dto: ApiToken): Token = Token(
        accessToken = dto.accessToken,
        refreshToken = dto.refreshToken,
        expiresIn = LocalDateTime.now().plusSeconds(dto.expiresIn ?: 0)
    )
}
