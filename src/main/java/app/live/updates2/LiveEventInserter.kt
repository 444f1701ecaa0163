/*
 * Inserts or replaces a LiveEvent by id in a category's visible list, keeping the result in
 * display order.
 */
package app.live.updates2

import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.sortedInDisplayOrder
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList

public object LiveEventInserter {
    @JvmStatic
    public fun upsertEvent(
        liveCategoryEvents: LiveCategoryEvents,
        newEvent: LiveEvent,
    ): LiveCategoryEvents {
        val list = liveCategoryEvents.visibleList
        // Scans for the first matching id; index stays -1 when none matches.
        var index: Int = -1
        val it = list.iterator()
        var item: Int = 0
        while (true) {
            if (!it.hasNext()) {
                index = -1
                break
            }
            if (it.next().id == newEvent.id) {
                index = item
                break
            }
            item = item + 1
        }
        // A new id is appended, through add for a PersistentList or a copy otherwise, and the list
        // is re-sorted.
        if (index == -1) {
            return liveCategoryEvents.copy(
                visibleList = (
                    if (list is PersistentList) list.add(newEvent) else (list + newEvent).toImmutableList()
                ).sortedInDisplayOrder(),
            )
        }
        // An identical event returns the same object, so no copy is made.
        if (liveCategoryEvents.visibleList.get(index) == newEvent) {
            return liveCategoryEvents
        }
        val mutableList = liveCategoryEvents.visibleList.toMutableList()
        // Example: ids [1, 2] with a changed event 2 overwrite index 1, then the list is
        // re-sorted.
        mutableList.set(index, newEvent)
        mutableList.sortWith(LiveEvent.DisplayComparator)
        return liveCategoryEvents.copy(visibleList = mutableList.toImmutableList())
    }
}
