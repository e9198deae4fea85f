/*
 * Wraps the flow a subclass builds from params so collectors see a loading state first, then a
 * success for each value, or one error.
 */
package com.allatia.tviz2x45.domain.usecase.base

import com.allatia.tviz2x45.data.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class UseCaseStream<Params, Result> {

    abstract fun createSource(params: Params): Flow<Result?>

    private fun loadData(source: Flow<Result?>): Flow<Resource<Result?>> = flow<Resource<Result?>> {
        try {
            emit(Resource.loading())
            source.collect { value: Result? ->
                emit(Resource.success(value))
            }
        } catch (ex: Throwable) {
            emit(Resource.error(ex))
        }
    }

    /**
     * createSource runs at call time, but the source only starts when the returned flow is
     * collected.
     */
    fun execute(params: Params): Flow<Resource<Result?>> = loadData(createSource(params))
}
