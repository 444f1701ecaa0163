package datastore.core

import Q1.O_2
import Q1.Y_2

internal suspend fun <T> DataStoreImpl<T>.readDataAndUpdateCache(
    locked: Boolean,
    version: Int
): Pair<Y_2<T>, Boolean> {
    // Any Throwable from the read, errors included, comes back as an O_2 instead of being thrown.
    val r: Y_2<T> = try {
        readDataOrHandleCorruption(locked)
    } catch (ex: Throwable) {
        // When locked, the version is read again; otherwise the given version is kept
        O_2(ex, if (locked) g().getVersion() else version)
    }
    return Pair(r, locked)
}
