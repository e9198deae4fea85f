package com.allatia.tviz2x45.domain.usecase.base

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A use case that hands out pages of [T]. */
abstract class FlowUseCase<in Params, T : Any> {

    abstract fun execute(params: Params): Flow<PagingData<T>>
}
