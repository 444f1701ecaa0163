/*
 * Keeps a set of integer ids in a state flow that is exposed as mutable, so callers can also write
 * it directly. Adding and removing copy the current set, change the copy and retry until no
 * concurrent write came in between. Clearing and updateIds replace the set outright.
 */
package app.obnetro

import app.cache.PageCache
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger

class JalveDorStore : PageCache {
    private val mutableIds = MutableStateFlow<HashSet<Int>>(hashSetOf())

    override val ids: MutableStateFlow<HashSet<Int>> = mutableIds

    override fun removeId(id: Int) {
        do {
            val current = mutableIds.value
            // Changing a copy instead of the held set lets the flow see a new unequal value and
            // emit it.
            val updated = current.toMutableList().apply {
                remove(id)
            }.toHashSet()
        } while (!mutableIds.compareAndSet(current, updated))
    }

    override fun addId(id: Int) {
        do {
            val current = mutableIds.value
            val updated = current.toMutableList().apply {
                add(id)
            }.toHashSet()
        } while (!mutableIds.compareAndSet(current, updated))
    }

    override fun clear() {
        do {} while (!mutableIds.compareAndSet(mutableIds.value, hashSetOf()))
    }

    /**
     * Returns false without writing when the sets are equal. Otherwise it stores the caller's own
     * instance and returns true.
     */
    override fun updateIds(newBSIds: HashSet<Int>): Boolean {
        return if ((mutableIds.value) == (newBSIds)) {
            Logger.info("Bet Slip set is the same, no update.")
            false
        } else {
            Logger.info("Bet Slip set is not the same, do update.")
            do {
            } while (!mutableIds.compareAndSet(mutableIds.value, newBSIds))
            true
        }
    }
}
