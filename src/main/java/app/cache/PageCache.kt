package app.cache

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ids of the outcomes on the bet slip, kept in memory.
 */
interface PageCache {
    val ids: MutableStateFlow<HashSet<Int>>

    fun removeId(id: Int)

    fun addId(id: Int)

    fun clear()

    /** Replaces the ids with [newBSIds]; false when they were the same already. */
    fun updateIds(newBSIds: HashSet<Int>): Boolean
}
