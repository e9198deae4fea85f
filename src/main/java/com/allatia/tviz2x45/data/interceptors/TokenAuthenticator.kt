/*
 * Handles HTTP 401 responses from OkHttp by refreshing the access token and retrying the request
 * with a new X-AUTH-TOKEN header. Refreshes run one at a time behind a mutex, so requests that
 * fail together reuse a token already refreshed by whichever request got the lock first. After
 * three prior responses, or when the refresh throws, the session is cleared and the 401 is passed
 * on.
 */
package com.allatia.tviz2x45.data.interceptors

import com.allatia.tviz2x45.domain.repository.TokensRepository
import com.allatia.tviz2x45.domain.usecase.auth.ClearSessionUseCase
import com.allatia.tviz2x45.domain.usecase.auth.RefreshTokenUseCase

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import com.allatia.tviz2x45.logging.ErrorLogger

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class TokenAuthenticator(
    private val tokensRepository: TokensRepository,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val clearSessionUseCase: ClearSessionUseCase
) : Authenticator {

    private val refreshMutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) return null

        // Token the failed request was sent with, compared with the token seen inside the lock.
        val requestAccessToken = response.request.header("X-AUTH-TOKEN")

        // authenticate runs synchronously on an OkHttp thread, so runBlocking holds that thread
        // until the refresh ends. Returning null tells OkHttp to stop retrying and deliver the
        // 401.
        return runBlocking {
            val newToken = refreshMutex.withLock {
                val currentAccessToken = tokensRepository.getAccessToken()
                if (currentAccessToken.isNullOrEmpty()) return@withLock null

                val priorResponsesCount = countPriorResponses(response)

                // Too many failed attempts in a row: give up and drop the session
                if (priorResponsesCount >= 3) {
                    clearSession()
                    return@withLock null
                }

                // Another request already refreshed the token while this one waited
                val tokenChanged = currentAccessToken != requestAccessToken
                if (tokenChanged) {
                    return@withLock currentAccessToken
                }

                if (tokensRepository.getRefreshToken().isEmpty()) {
                    return@withLock null
                }

                // The value returned by execute becomes the new token. If it throws, the session
                // is cleared and null ends the retry.
                try {
                    refreshTokenUseCase.execute(EmptyParams)
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                    clearSession()
                    null
                }
            }

            newToken?.let {
                response.request.newBuilder()
                    .header("X-AUTH-TOKEN", it)
                    .build()
            }
        }
    }

    private suspend fun clearSession() {
        clearSessionUseCase.execute(Dispatchers.IO)
    }

    private fun countPriorResponses(response: Response?): Int {
        var count = 0
        var current = response
        while (current?.priorResponse != null) {
            count++
            current = current.priorResponse
        }
        return count
    }
}
