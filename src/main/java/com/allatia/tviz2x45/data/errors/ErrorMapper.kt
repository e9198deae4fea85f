package com.allatia.tviz2x45.data.errors

import retrofit2.HttpException

/** A failure as the screens describe it: an HTTP error keeps its status code. */
object ErrorMapper {

    fun map(throwable: Throwable): ErrorDetails = when (throwable) {
        is HttpException -> ErrorDetails(throwable.code().toString(), null, throwable.message())
        else -> ErrorDetails(null, null, throwable.message)
    }
}
