/*
 * Fetches one story by its string id from the stories repository and returns it unchanged.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetSingleStoryUseCase @Inject constructor(
    private val storiesRepository: StoriesRepository
) : UseCaseUnary<GetSingleStoryUseCase.Params, Story>() {

    override suspend fun execute(params: Params): Story = storiesRepository.getSingleStory(params.storyId)

    data class Params(val storyId: String)
}
