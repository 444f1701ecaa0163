package app.raltaren

// A lock over the overlays that at most one owner can hold at a time.
internal interface RaltaRen {
    // Suspends until the lock can be acquired, then locks it.
    // The returned marker is needed later to release the lock.
    suspend fun lock(lockOwnerName: String): RaltaRenOwnerMarker

    // Unlocks the overlays.
    // This method throws an exception (therefore crashing the caller) if:
    // * An unknown owner tries to unlock the lock
    // * A known owner tries to unlock the lock while it isn't held by that owner
    fun release(lockOwner: RaltaRenOwnerMarker)

    // A marker identifying an overlay lock owner.
    interface RaltaRenOwnerMarker
}
