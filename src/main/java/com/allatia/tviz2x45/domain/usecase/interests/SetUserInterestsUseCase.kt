/*
 * Saves the chosen interests through the repository, stores the returned user with
 * StoreUserUseCase, and then tracks an event that says whether any interest was selected.
 */
package com.allatia.tviz2x45.domain.usecase.interests

import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.analytics.events.InterestsChoiceEvent
import com.allatia.tviz2x45.domain.repository.InterestsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.user.StoreUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager

class SetUserInterestsUseCase(
    private val interestsRepository: InterestsRepository,
    private val storeUserUseCase: StoreUserUseCase,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<SetUserInterestsUseCase.Params, User>() {

    override suspend fun execute(params: Params): User {
        val user = interestsRepository.setInterests(params.items)
        // This runs only after setInterests returns, so if that call throws, nothing is stored and
        // no event is tracked.
        storeUserUseCase.execute(StoreUserUseCase.Params(user))
        // The flag is false for an empty list or when no item is selected; for example, two
        // unselected items give false.
        analyticsManager.trackEvent(InterestsChoiceEvent(params.items.any { it.isSelected }))
        return user
    }

    data class Params(
        val items: List<Interest>
    )
}
