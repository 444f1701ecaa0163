/*
 * Captures a sport id, category id and position. When invoked, it reports that category's new
 * position to the listener under a sport key whose second value is null.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

internal class LiveCategoryPositionHandler(
    private val sportId: Int,
    private val categoryId: Int,
    private val position: Int,
) : (LiveCategoryListener) -> Unit {
    override fun invoke(target: LiveCategoryListener) {
        target.onCategoryPositionChanged(LiveCategoryKey.Sport(sportId, null), categoryId, position)
    }
}
