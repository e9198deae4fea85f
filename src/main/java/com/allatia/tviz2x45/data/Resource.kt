package com.allatia.tviz2x45.data

import com.allatia.tviz2x45.data.errors.ErrorDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The state of a load: loading (with cached data, if any), success with data, or error. */
sealed class Resource<out T> {

    val isLoading: Boolean get() = this is Loading
    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    /** A reload that already has data to show, so the screen need not show its loading state. */
    val isSilent: Boolean get() = this is Loading && data != null
    /** Success or error: the load has ended. */
    val isFinished: Boolean get() = !isLoading
    /** The data of a success, or the data that a loading or error state carries. */
    val dataOrNull: T?
        get() = when (this) {
            is Loading -> data
            is Success -> data
            is Error -> data
        }

    data class Loading<out T>(val data: T? = null) : Resource<T>()

    data class Success<out T>(val data: T, val cached: T? = null) : Resource<T>() {
        val value: T get() = data
    }

    data class Error<out T>(
        val throwable: Throwable,
        val data: T? = null,
        val errorDetails: ErrorDetails? = null,
        /** A kind of error (a subclass of [ErrorInfo]) that the use case or view model found. */
        private val errorInfo: ErrorInfo? = null
    ) : Resource<T>() {
        val error: ErrorInfo get() = errorInfo ?: ErrorInfo(throwable, errorDetails)
        val exception: Throwable get() = throwable
    }

    /** The error of a failed load, as the screens read it; kinds of errors extend it. */
    open class ErrorInfo(val throwable: Throwable, val details: ErrorDetails? = null) {
        val exception: Throwable get() = throwable
        val message: String? get() = details?.message ?: throwable.message
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
        fun <T> success(data: T, cached: T? = null): Resource<T> = Success(data, cached)
        fun <T> error(throwable: Throwable, data: T? = null, details: ErrorDetails? = null): Resource<T> =
            Error(throwable, data, details)
        fun <T> error(message: String?, data: T? = null): Resource<T> = Error(Throwable(message), data)
        fun <T> error(error: ErrorInfo): Resource<T> = Error(error.throwable, null, error.details, error)

        /** Loading, then the result of [block] as success, or its error. */
        fun <T> loadFlow(block: suspend () -> T): Flow<Resource<T>> =
            flow<Resource<T>> {
                emit(Loading())
                emit(Success(block()))
            }.catch { emit(Error(it)) }
    }
}

/** A cached value that can be shown while loading or beside fresh data. */
interface Transformable<T> {
    fun transform(isLoading: Boolean): T
}
