/*
 * Holds the current live category key and the nullable previous one; require throws when they are
 * equal.
 */
package app.live.events

import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

data class LiveCategoryKeyHistory(
    val previous: LiveCategoryKey?,
    val current: LiveCategoryKey
) {
    init {
        require(previous != current)
    }
}
