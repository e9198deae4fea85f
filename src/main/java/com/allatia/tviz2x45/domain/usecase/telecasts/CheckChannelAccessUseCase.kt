/*
 * Asks the repository whether a channel can be opened and returns its ChannelLive, pausing one
 * second first when withDelay is set. executeChecked builds on the base executeFlow stream and
 * maps refused-access failures to a subscription-specific error so callers can tell them apart.
 */
package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.ChannelLive
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

import errors.ErrorTypeSubscription
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class CheckChannelAccessUseCase(private val channelRepository: ChannelRepository) :
    UseCaseUnary<CheckChannelAccessUseCase.Params, ChannelLive>() {
    data class Params(val channelId: Int, val withDelay: Boolean)

    companion object {
        private const val ACCESS_CHECK_DELAY_MS = 1000L
    }

    override suspend fun execute(params: Params): ChannelLive {
        if (params.withDelay) {
            // Wait before checking access when the caller asks for it
            delay(ACCESS_CHECK_DELAY_MS)
        }
        return channelRepository.checkChannelAccess(params.channelId)
    }

    /** [executeFlow] whose error is an [ErrorTypeSubscription] when the server refuses the channel (HTTP 403). */
    fun executeChecked(params: Params): Flow<Resource<ChannelLive?>> = executeFlow(params).map { result ->
        if (result is Resource.Error && (result.throwable as? HttpException)?.code() == 403) {
            // Only a retrofit HttpException carrying code 403 is rewritten, and the original
            // exception is passed into ErrorTypeSubscription; every other resource, including
            // other errors, goes through the else branch unchanged.
            Resource.error(ErrorTypeSubscription(result.throwable))
        } else {
            result
        }
    }
}
