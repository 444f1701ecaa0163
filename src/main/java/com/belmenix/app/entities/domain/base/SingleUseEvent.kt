/*
 * Wraps non-null content that use hands to an action at most once, returning null after that.
 */
package com.belmenix.app.entities.domain.base

sealed interface SingleUseEvent<T> {
    suspend fun <R> use(action: suspend (T) -> R): R?
}

@Suppress("FunctionName") // fake constructor
fun <T : Any> SingleUseEvent(content: T): SingleUseEvent<T> = SingleUseEventImpl(content)
