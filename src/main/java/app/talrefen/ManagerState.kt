/*
 * An immutable snapshot of the manager: pause or resume status, live categories (null until first
 * set) and the selected category history. Callers replace it through copy.
 */
package app.talrefen

import app.live.events.LiveCategoryKeyHistory
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

data class ManagerState(
    val status: AuthenticationModelImpl,
    val liveCategories: LiveCategories?,
    val selectedCategoryHistory: LiveCategoryKeyHistory
) {
    override fun toString(): String =
        "State(status=$status, liveCategories=$liveCategories, selectedCategoryHistory=$selectedCategoryHistory)"

    companion object {
        /**
         * It starts paused with no categories, so resubscribe opens nothing until both resume and
         * categories arrive.
         */
        val INITIAL = ManagerState(
            status = AuthenticationModelImpl.Paused,
            liveCategories = null,
            selectedCategoryHistory = LiveCategoryKeyHistory(null, LiveCategoryKey.All)
        )
    }
}
