/*
 * Maps odds-boost DTOs to domain bets and drops any bet that lacks a required field or whose
 * market cannot be mapped.
 */
package app.mapper

import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.OddsBoostBet
import com.belmenix.app.entities.domain.SportBackgroundId
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.dto.OddsBoostBetDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal fun List<OddsBoostBetDto>.toOddsBoostBets(): ImmutableList<OddsBoostBet> =
    this.mapNotNull(OddsBoostBetDto::toOddsBoostBet).toImmutableList()

/**
 * Each `?: return null` leaves the whole function, so mapNotNull skips that bet; backgroundId is
 * the only field passed on without a null check.
 */
private fun OddsBoostBetDto.toOddsBoostBet(): OddsBoostBet? { return OddsBoostBet(
    sportId = SportId.ofInt(this.sportId ?: return null),
    eventId = this.eventId ?: return null,
    leagueId = LeagueId.ofInt(this.leagueId ?: return null),
    name = this.name ?: return null,
    description = this.description ?: return null,
    tip = this.tip ?: return null,
    oldOdd = this.oldOdd ?: return null,
    boostOdd = this.boostOdd ?: return null,
    market = this.market?.toMarket() ?: return null,
    backgroundId = SportBackgroundId.ofString(this.backgroundId)
) }
