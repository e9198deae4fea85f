/*
 * Marks a story as viewed in the repository and then adds its id to the saved list of viewed story
 * ids through StoreViewedStoryIdUseCase.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class SetStoryViewedUseCase(
    private val storiesRepository: StoriesRepository,
    private val storeViewedStoryIdUseCase: StoreViewedStoryIdUseCase
): UseCaseUnary<SetStoryViewedUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        storiesRepository.markStoryViewed(params.storyId)
        // Runs after markStoryViewed, so if that call throws, the id is not saved.
        storeViewedStoryIdUseCase.execute(StoreViewedStoryIdUseCase.Params(params.storyId))
    }

    data class Params(
        val storyId: String
    )
}
