/*
 * Applies a transform to the manager's live categories inside an atomic state update, then
 * revalidates the selection; it throws if categories are still null.
 */
package app.talrefen

import com.belmenix.app.entities.domain.livecategories.LiveCategories
import kotlinx.coroutines.flow.update

class CategoriesUpdater(private val manager: TalreFenManager) {
    fun updateLiveCategories(transform: (LiveCategories) -> LiveCategories) {
        manager.state.update {
            it.copy(liveCategories = transform(it.liveCategories!!)).ensureValidSelection()
        }
    }
}
