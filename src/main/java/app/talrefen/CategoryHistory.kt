/*
 * Keeps the selected category key pointing at a category that exists in the loaded live
 * categories.
 */
package app.talrefen

import app.live.events.LiveCategoryKeyHistory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

// Falls back to the first available category when the selected one is no longer present.
fun ManagerState.ensureValidSelection(): ManagerState {
    // Null categories, meaning none loaded yet, leave the state unchanged.
    this.liveCategories?.let { liveCategories ->
        val selectedCategoryHistory = this.selectedCategoryHistory
        val oldCurrent = selectedCategoryHistory.current
        val liveCategoryKeys = liveCategories.toKeySet()
        if (oldCurrent !in liveCategoryKeys) {
            // If there are no keys, All becomes current. The equality check below is true only
            // when All was already current, which keeps the history as it was.
            val newCurrent = liveCategoryKeys.firstOrNull()?: LiveCategoryKey.All
            return this.copy(selectedCategoryHistory = if (oldCurrent == newCurrent) selectedCategoryHistory else LiveCategoryKeyHistory(
                previous = oldCurrent, current = newCurrent
            ))
        }
    }
    return this
}
