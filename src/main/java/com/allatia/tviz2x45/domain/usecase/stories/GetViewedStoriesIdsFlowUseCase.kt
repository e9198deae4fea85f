/*
 * Streams the ids of viewed stories from the stories repository, for callers that react to each
 * change of that list.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetViewedStoriesIdsFlowUseCase @Inject constructor(
    private val storiesRepository: StoriesRepository
) : UseCaseStream<Unit, List<String>>() {
    /**
     * The source is typed to allow null emissions, while the use case declares List<String> as its
     * result.
     */
    override fun createSource(params: Unit): Flow<List<String>?> = storiesRepository.getStoredViewedStoriesIdsFlow()
}
