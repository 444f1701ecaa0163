package app.leagues

import app.adaptive.ScrollPosition
import app.boosts.OddsBoost
import app.galrorix.SecondaryGroupScope
import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.collections.immutable.ImmutableList

internal class OddsBoostsGroupContent(
    val oddsBoosts: ImmutableList<OddsBoost>,
    val scrollPosition: ScrollPosition?,
    val onPersistScrollPosition: kotlin.jvm.functions.Function1<ScrollPosition, Unit>,
    val onOddsBoostClick: kotlin.jvm.functions.Function1<BetSelectData, Unit>
) : (SecondaryGroupScope) -> Unit {
    override fun invoke(p1: SecondaryGroupScope) {
        // One item with a null key holds the whole boosts list; OddsBoostsItemContent adds the
        // spacing around it.
        p1.item(null) {
            OddsBoostsItemContent(
                oddsBoosts, scrollPosition, onPersistScrollPosition,
                onOddsBoostClick
            )
        }
    }
}
