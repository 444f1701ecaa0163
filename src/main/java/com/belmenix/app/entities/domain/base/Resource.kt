/*
 * Wraps an operation's outcome as either Success with its data or Error with a type plus optional
 * code, response body, message and exception; map, onError and onSuccess chain over it and return
 * a Resource.
 */
package com.belmenix.app.entities.domain.base

import com.belmenix.app.entities.domain.ErrorResponse

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(
        val errorType: ErrorType,
        val errorCode: Int? = null,
        val errorData: ErrorResponse? = null,
        val errorMessage: String? = null,
        val cause: Exception? = null,
    ) : Resource<Nothing>()
}

inline fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = try {
    when (this) {
        is Resource.Success -> Resource.Success(transform(data))
        is Resource.Error -> this
    }
} catch (e: Exception) {
    // Any exception that transform throws becomes a Default error holding that exception as cause,
    // so it does not escape to the caller.
    Resource.Error(errorType = ErrorType.Default, cause = e)
}
inline fun <T> Resource<T>.onError(block: (Resource.Error) -> Unit): Resource<T> =
    apply {
        if (this is Resource.Error) {
            block(this)
        }
    }

inline fun <T> Resource<T>.onSuccess(block: (T) -> Unit): Resource<T> = apply {
    if (this is Resource.Success) {
        block(this.data)
    }
}
