package com.belmenix.app.entities.domain.base

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SingleUseEventImpl<T : Any>(private val content: T) : SingleUseEvent<T> {

    /**
     * Null marks the content as used; Volatile lets the read outside the lock see that.
     */
    @Volatile
    private var mutex: Mutex? = Mutex()

    override fun toString(): String {
        val status = when (mutex?.isLocked) {
            false -> "unused"
            true -> "currently being used"
            null -> "used"
        }
        return "SingleUseEvent($status, content = $content)"
    }

    override suspend fun <R> use(action: suspend (T) -> R): R? {
        val mtx = mutex ?: return null // if null, then this content was already used
        return mtx.withLock {
            if (mutex == null) {
                // had it in mutex check because it could potentially get changed
                // while waiting for lock to acquire, i.e. while this coroutine was suspended
                return@withLock null
            } else {
                // The mutex is cleared only after action returns, so a throwing action leaves the
                // event usable again.
                action(content)
                    .also { mutex = null }
            }
        }
    }
}
