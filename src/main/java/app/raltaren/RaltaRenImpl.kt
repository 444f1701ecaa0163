/*
 * Implements the overlay lock with a coroutine mutex that makes callers wait and an atomic
 * reference that records the holder. lock suspends on the mutex and then records a fresh owner.
 * release clears a matching owner and then unlocks the mutex. Failure paths undo their partial
 * step before rethrowing.
 */
package app.raltaren

import app.util.quoted as quote
import app.util.SuppressedExceptions
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

internal class RaltaRenImpl : RaltaRen {
    private val mutex = Mutex()
    private val owner = AtomicReference<RaltaRenOwner?>(null)

    override fun release(lockOwner: RaltaRen.RaltaRenOwnerMarker) {
        if (lockOwner !is RaltaRenOwner) {
            error(
                "Refusing to unlock the overlay lock. An unknown owner tried to unlock it " +
                        "($lockOwner)"
            )
        }

        // Clears the owner only if it is this marker and returns the prior value, so a mismatch
        // leaves the holder untouched.
        val prevOwner = owner.getAndUpdate(ClearIfOwner(lockOwner))
        if (prevOwner != lockOwner) {
            val prettyLockOwner = lockOwner.describe().quote()
            if (prevOwner == null) error(
                "Cannot unlock the overlay lock. $prettyLockOwner tried to unlock it, but the " +
                        "lock is not being held by any owner"
            )
            error(
                "Refusing to unlock the overlay lock. $prettyLockOwner tried to unlock it, but " +
                        "the lock is being held by ${prevOwner.describe()}"
            )
        }

        try {
            // The mutex throws if it is held under a different owner tag.
            mutex.unlock(lockOwner)
        } catch (t: Throwable) {
            val errors = SuppressedExceptions(t)
            try {
                // Restore previous owner if unlocking fails
                while (!owner.compareAndSet(lockOwner, prevOwner) && owner.get() === lockOwner) {
                }
            } catch (e: Throwable) {
                errors.exceptions.add(e)
            }
            errors.throwCollected()
        }
    }

    override suspend fun lock(lockOwnerName: String): RaltaRen.RaltaRenOwnerMarker {
        val lockOwner = RaltaRenOwner(lockOwnerName, UUID.randomUUID())
        // Suspends until the mutex is free and tags it with this owner, so release must pass the
        // same marker.
        mutex.lock(lockOwner)
        try {
            // Records this owner only when none is set; a previous owner here means the reference
            // disagrees with the mutex.
            val prevOwner = owner.getAndUpdate(SetOwnerIfFree(lockOwner))
            if (prevOwner != null) error(
                "Refusing to lock the overlay lock. ${lockOwner.describe().quote()} tried to lock" +
                        " it, but the lock is being held by ${prevOwner.describe()}"
            )
        } catch (t: Throwable) {
            val errors = SuppressedExceptions(t)
            try {
                // Frees the mutex again, so a failed lock does not leave it held with no recorded
                // owner.
                mutex.unlock(lockOwner)
            } catch (e: Throwable) {
                errors.exceptions.add(e)
            }
            errors.throwCollected()
        }

        return lockOwner
    }
}
