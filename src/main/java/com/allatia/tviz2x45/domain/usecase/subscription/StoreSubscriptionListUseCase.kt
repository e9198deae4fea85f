/*
 * Persists a given subscription list by passing it unchanged to the repository's save method;
 * Params wraps the list so it fits the unary use-case shape.
 */
package com.allatia.tviz2x45.domain.usecase.subscription

import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class StoreSubscriptionListUseCase(
    private val repository: SubscriptionRepository,
) : UseCaseUnary<StoreSubscriptionListUseCase.Params, Unit>() {
    data class Params(
        val subscriptions: List<SubscriptionInfo>
    )

    override suspend fun execute(params: Params) {
        repository.saveSubscriptions(params.subscriptions)
    }
}
