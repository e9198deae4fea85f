package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The playable video of one highlight of a match, checked for access. */
class GetVideoFromMediaIdUseCase @Inject constructor(
    private val feedRepository: FeedRepository
) : UseCaseUnary<GetVideoFromMediaIdUseCase.Params, CheckedVideo>() {

    override suspend fun execute(params: Params): CheckedVideo = feedRepository.checkVideoAccessibility(params.mediaId)

    data class Params(val mediaId: Int)
}
