/*
 * Streams the stored subscription list while a one-time remote fetch runs alongside it and writes
 * its result into the repository. The collector sees only the stored stream's values, with nulls
 * skipped and consecutive equal lists collapsed, so fresh data reaches it only through the
 * repository.
 */
package com.allatia.tviz2x45.domain.usecase.subscription

import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class GetSubscriptionInfoUseCase(
    private val repository: SubscriptionRepository
) : UseCaseStream<GetSubscriptionInfoUseCase.NoParams, List<SubscriptionInfo>>() {
    object NoParams

    override fun createSource(params: NoParams): Flow<List<SubscriptionInfo>> {
        // Получено с сервера
        val cloudDataFlow = flow {
            // A failed fetch or save is swallowed here, so this flow just completes without
            // emitting and the stored stream keeps running.
            runCatching {
                val subscriptions = repository.getSubscriptionList()
                repository.saveSubscriptions(subscriptions)
                emit(subscriptions)
            }
        }

        // The fetched list itself is dropped; the fetch only refreshes the repository.
        return merge(
            cloudDataFlow.drop(1),
            repository.getStoredSubscriptions().filterNotNull()
        ).distinctUntilChanged()
    }
}
