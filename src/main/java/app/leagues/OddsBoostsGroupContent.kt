/*
 * Adds a single secondary item with no key to the scope; that item renders the whole odds boosts
 * list through OddsBoostsItemContent, so all boosts sit in one list item.
 */
package app.leagues

import app.adaptive.ScrollPosition
import app.models.OddsBoost
import app.galrorix.SecondaryItemScope
import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.collections.immutable.ImmutableList

internal class OddsBoostsGroupContent(
    val oddsBoosts: ImmutableList<OddsBoost>,
    val scrollPosition: ScrollPosition?,
    val onPersistScrollPosition: (ScrollPosition) -> Unit,
    val onOddsBoostClick: (BetSelectData) -> Unit
) : (SecondaryItemScope) -> Unit {
    override fun invoke(p1: SecondaryItemScope) {
        p1.secondaryItem(null) {
            OddsBoostsItemContent(
                oddsBoosts, scrollPosition, onPersistScrollPosition,
                onOddsBoostClick
            )
        }
    }
}
