/*
 * Loads the story previews from the stories repository as a one-shot suspend use case that needs
 * no input.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetStoriesUseCase @Inject constructor(
    private val storiesRepository: StoriesRepository
) : UseCaseUnary<EmptyParams, List<StoryPreview>>() {
    /**
     * The empty params are not read, and the list is passed on as the repository gives it, with no
     * filtering or sorting here.
     */
    override suspend fun execute(params: EmptyParams): List<StoryPreview> = storiesRepository.getStoriesPreview()
}
