/*
 * Fetches the subscription list from the repository, persists it through
 * StoreSubscriptionListUseCase, and returns that same list to the caller.
 */
package com.allatia.tviz2x45.domain.usecase.subscription

import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetSubscriptionListUseCase(
    private val repository: SubscriptionRepository,
    private val storeSubscriptionListUseCase: StoreSubscriptionListUseCase,
) : UseCaseUnary<EmptyParams, List<SubscriptionInfo>>() {

    override suspend fun execute(params: EmptyParams): List<SubscriptionInfo> {
        val subscriptions = repository.getSubscriptionList()
        // Nothing catches a failure in the save, so it propagates and the fetched list is never
        // returned.
        storeSubscriptionListUseCase.execute(StoreSubscriptionListUseCase.Params(subscriptions))
        return subscriptions
    }
}
