/*
 * Chooses which subscription a telecast still needs by matching the telecast's subscription ids
 * against the full subscription list and wrapping the result in RequiredSubscription.
 */
package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase

import com.allatia.tviz2x45.data.model.RequiredSubscription
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class GetRequiredTelecastSubscriptionUseCase(private val getSubscriptionListUseCase: GetSubscriptionListUseCase) :
    UseCaseUnary<GetRequiredTelecastSubscriptionUseCase.Params, RequiredSubscription>() {

    data class Params(val telecastSubscriptions: List<Int>)

    override suspend fun execute(params: Params): RequiredSubscription {
        /**
         * The list is indexed by id, and if ids repeat the last entry wins; unknown ids are
         * dropped. Example: ids [3, 7] where 3 has a currentSubscription and 7 has none yields 7;
         * if none qualify, null.
         */
        return RequiredSubscription(
            getSubscriptionListUseCase.execute(EmptyParams).associateBy { it.id }
                .let { subscriptionsMap ->
                    params.telecastSubscriptions.mapNotNull { subscriptionsMap[it] }
                        .filter { it.currentSubscription == null }
                }.firstOrNull()
        )
    }
}
