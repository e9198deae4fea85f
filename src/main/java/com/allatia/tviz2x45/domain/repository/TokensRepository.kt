/*
 * Reads and writes the access and refresh tokens in preferences and exchanges a refresh token for
 * a new Token through the token API. refreshToken does not store the new Token; callers must pass
 * it to saveToken.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.Token
import com.allatia.tviz2x45.data.mapper.TokenMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.TokenApiService
import com.allatia.tviz2x45.data.remote.request.TokenRequest

class TokensRepository(
    private val apiService: TokenApiService,
    private val preferencesStorage: PreferencesStorage,
    private val tokenMapper: TokenMapper,
) {
    fun getAccessToken(): String {
        return preferencesStorage.getAccessToken()
    }

    fun getRefreshToken(): String {
        // A missing refresh token becomes an empty string, while getAccessToken returns the stored
        // value as it is.
        return preferencesStorage.getRefreshToken() ?: ""
    }

    suspend fun refreshToken(refreshToken: String): Token {
        return apiService.refreshToken(TokenRequest(refreshToken)).run {
            tokenMapper.toToken(result)
        }
    }

    fun saveToken(token: Token) {
        preferencesStorage.setAccessToken(token.accessToken)
        preferencesStorage.setRefreshToken(token.refreshToken)
    }
}
