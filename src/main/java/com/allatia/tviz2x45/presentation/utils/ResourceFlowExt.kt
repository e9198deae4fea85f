package com.allatia.tviz2x45.presentation.utils

import com.allatia.tviz2x45.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The use cases hand out `Resource<T?>`; the screens read `Resource<T>`. A success without data
 * becomes an error, loading and error keep their parts.
 */
fun <T : Any> Flow<Resource<T?>>.requireData(): Flow<Resource<T>> = map { resource ->
    when (resource) {
        is Resource.Loading -> Resource.Loading(resource.data)
        is Resource.Success -> resource.data?.let { Resource.success(it, resource.cached) }
            ?: Resource.error(IllegalStateException("No data"))
        is Resource.Error -> Resource.Error(resource.throwable, resource.data, resource.errorDetails, resource.error)
    }
}

/** The same for use cases whose result is only a sign of success: the data becomes [Unit]. */
fun <T> Flow<Resource<T?>>.asUnit(): Flow<Resource<Unit>> = map { resource ->
    when (resource) {
        is Resource.Loading -> Resource.loading()
        is Resource.Success -> Resource.success(Unit)
        is Resource.Error -> Resource.Error(resource.throwable, null, resource.errorDetails, resource.error)
    }
}
