/*
 * Runs a one-shot suspending call as a flow of loading, then success or error, each paired with a
 * copy of an optional cached result. That copy exists only when the cached value implements
 * Transformable; otherwise the cache slot is null.
 */
package com.allatia.tviz2x45.domain.usecase.base

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.Transformable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class UseCaseUnary<in Params, Result> {

    abstract suspend fun execute(params: Params): Result?

    private fun loadData(
        result: Result?,
        block: suspend () -> Result?
    ): Flow<Resource<Result?>> = flow<Resource<Result?>> {
        try {
            // First we send data from cach, if exists
            emit(Resource.loading(result.transform(true)))

            val data = block()

            emit(Resource.success(data, result.transform()))
        } catch (ex: Throwable) {
            emit(Resource.error(ex, result.transform()))
        }
    }

    /**
     * The loading emission passes true so the cached copy can mark itself as loading, while the
     * success and error emissions pass false.
     */
    private fun Result?.transform(isLoading: Boolean = false) =
        if (this is Transformable<*>) {
            (this.transform(isLoading) as Result)
        } else {
            null
        }

    fun executeFlow(params: Params, cachedResult: Result? = null): Flow<Resource<Result?>> =
        loadData(
            result = cachedResult,
            block = { execute(params) }
        )
}
