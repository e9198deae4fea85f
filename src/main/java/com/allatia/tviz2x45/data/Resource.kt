package com.allatia.tviz2x45.data

import com.allatia.tviz2x45.data.errors.ErrorDetails

/** The state of a load: loading (with cached data, if any), success with data, or error. */
sealed class Resource<out T> {

    data class Loading<out T>(val data: T? = null) : Resource<T>()

    data class Success<out T>(val data: T, val cached: T? = null) : Resource<T>()

    data class Error<out T>(
        val throwable: Throwable,
        val data: T? = null,
        val errorDetails: ErrorDetails? = null
    ) : Resource<T>() {
        val error: ErrorInfo get() = ErrorInfo(throwable, errorDetails)
    }

    /** The error of a failed load, as the screens read it. */
    data class ErrorInfo(val throwable: Throwable, val details: ErrorDetails? = null) {
        val exception: Throwable get() = throwable
        val message: String? get() = details?.message ?: throwable.message
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
        fun <T> success(data: T, cached: T? = null): Resource<T> = Success(data, cached)
        fun <T> error(throwable: Throwable, data: T? = null, details: ErrorDetails? = null): Resource<T> =
            Error(throwable, data, details)
    }
}

/** A cached value that can be shown while loading or beside fresh data. */
interface Transformable<T> {
    fun transform(isLoading: Boolean): T
}
