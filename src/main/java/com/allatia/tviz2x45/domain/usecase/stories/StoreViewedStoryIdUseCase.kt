/*
 * Appends a story id to the saved list of viewed story ids. It reads the current list through
 * GetViewedStoriesIdsUseCase and writes the whole list back.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class StoreViewedStoryIdUseCase(
    private val storiesRepository: StoriesRepository,
    private val getViewedStoriesIdsUseCase: GetViewedStoriesIdsUseCase
): UseCaseUnary<StoreViewedStoryIdUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val viewedStories = getViewedStoriesIdsUseCase.execute(Unit).toMutableList()

        // An id already in the list returns without saving, so this call never adds a second copy.
        // For example, with [a, b] saved, adding b leaves the store unchanged, while adding c
        // saves [a, b, c].
        if (params.viewedStoryId in viewedStories) return

        viewedStories.add(params.viewedStoryId)
        storiesRepository.saveViewedStoriesIds(viewedStories)
    }


    data class Params(
        val viewedStoryId: String
    )
}
