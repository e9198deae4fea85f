/*
 * Returns the interests list from the interests repository as given. Grouping and the user's marks
 * come from the repository, not from code here.
 */
package com.allatia.tviz2x45.domain.usecase.interests

import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.domain.repository.InterestsRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** All interests by block, marked with the user's choice. */
class GetInterestsUseCase @Inject constructor(
    private val interestsRepository: InterestsRepository
) : UseCaseUnary<EmptyParams, List<Interest>>() {

    override suspend fun execute(params: EmptyParams): List<Interest> = interestsRepository.getInterests()
}
