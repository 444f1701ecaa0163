package app.oddsboost

import com.belmenix.app.R
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.OddsBoostBet
import com.belmenix.app.entities.domain.OddFormat
import format.OddsFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * One odds-boost card (ListItemComponents.ItemCard): a badge with the sport icon, background and
 * boost name, the description as title, and the old odds next to the boosted odds.
 * selectedBackground is true while the boosted outcome is on the bet slip.
 */
data class OddsBoostItem(
    val name: String,
    val title: String,
    val details: String,
    val detailsTrailing: String,
    val iconId: Int,
    val backgroundId: String,
    val selectedBackground: Boolean,
    val betSelectData: BetSelectData,
)

/**
 * Boosts whose event id is 0 or whose market has no outcomes give no card. The boosted outcome is
 * the market outcome whose tip is the boost's tip, else the market's first outcome.
 */
fun List<OddsBoostBet>.toOddsBoostItems(session: IwSession, betIds: Set<*>): ImmutableList<OddsBoostItem> =
    toOddsBoostItems(session.oddFormat, betIds)

/** The same cards with the odds in [oddFormat]. */
fun List<OddsBoostBet>.toOddsBoostItems(oddFormat: OddFormat, betIds: Set<*>): ImmutableList<OddsBoostItem> =
    mapNotNull { bet ->
        val outcome = bet.market.outcomes.firstOrNull { it.tip == bet.tip }
            ?: bet.market.outcomes.firstOrNull()
            ?: return@mapNotNull null
        OddsBoostItem(
            name = bet.name,
            title = bet.description,
            details = OddsFormatter.formatOdds(bet.oldOdd, oddFormat),
            detailsTrailing = OddsFormatter.formatOdds(bet.boostOdd, oddFormat),
            iconId = R.drawable.ic_sport_fallback,
            backgroundId = bet.backgroundId.id,
            selectedBackground = betIds.contains(outcome.id),
            betSelectData = BetSelectData(
                gameId = EventId.ofInt(bet.eventId) ?: return@mapNotNull null,
                isLive = false,
                outcomeId = outcome.id,
                marketId = bet.market.id,
                sportId = bet.sportId,
                leagueId = bet.leagueId,
            ),
        )
    }.toImmutableList()
