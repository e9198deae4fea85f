/*
 * Reads the ids of viewed stories from the stories repository once, in a suspend call.
 * GetViewedStoriesIdsFlowUseCase is the streaming counterpart.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetViewedStoriesIdsUseCase @Inject constructor(
    private val storiesRepository: StoriesRepository
) : UseCaseUnary<Unit, List<String>>() {
    override suspend fun execute(params: Unit): List<String> = storiesRepository.getStoredViewedStoriesIds()
}
