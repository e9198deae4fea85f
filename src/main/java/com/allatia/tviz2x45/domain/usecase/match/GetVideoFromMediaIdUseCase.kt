package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import errors.VideoUnavailableError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/** The playable video of one highlight of a match, checked for access. */
class GetVideoFromMediaIdUseCase @Inject constructor(
    private val feedRepository: FeedRepository
) : UseCaseUnary<GetVideoFromMediaIdUseCase.Params, CheckedVideo>() {

    override suspend fun execute(params: Params): CheckedVideo = feedRepository.checkVideoAccessibility(params.mediaId)

    /** [executeFlow] whose error is a [VideoUnavailableError] when the server has no such video. */
    fun executeChecked(params: Params): Flow<Resource<CheckedVideo?>> = executeFlow(params).map { result ->
        if (result is Resource.Error && (result.throwable as? HttpException)?.code() == 404) {
            Resource.error(VideoUnavailableError(result.throwable, result.errorDetails))
        } else {
            result
        }
    }

    data class Params(val mediaId: Int)
}
