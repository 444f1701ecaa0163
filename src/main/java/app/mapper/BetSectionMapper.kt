/*
 * Turns pre-match and live events into EventItemData rows whose bet section is a grid of odds
 * cells. toEventItems calls toBetSectionState for each pre-match event; that method prefers the
 * template market laid out as rows by columns and falls back to a single row from the main market.
 * toLiveEventItems builds its single-row grid inline and adds scores through parseScore. Each cell
 * formats its odd for the given OddFormat, is marked selected when its outcome id is in
 * selectedIds, and asks EventUtils.anyFreebetMatches whether a free bet applies.
 */
package app.mapper

import app.betting.EventUtils
import app.util.formatDateTime
import kotlinx.collections.immutable.persistentListOf
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EmptyEventBetCell
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventBetSectionState
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.OddBoxRenderType
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TemplateOutcomeMetaData
import com.belmenix.app.entities.dto.FreebetDto
import format.OddsFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object BetSectionMapper {
    /**
     * Returns null when there is no template market and the event is long-term or has no main
     * market, so callers must allow a missing bet section.
     */
    fun PreMatch.toBetSectionState(
        oddFormat: OddFormat,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>
    ): EventBetSectionState? {
        val tmpl = templateMarket
        if (tmpl != null) {
            val rows = tmpl.rows
            val cols = tmpl.columns
            // Builds 1-based (row, column) keys for every slot, for example six keys from (1,1) to
            // (2,3) for a 2x3 template, so the grid stays rectangular even where outcomes are
            // missing.
            val cells = (1..rows).map { r -> (1..cols).map { c -> TemplateOutcomeMetaData(r, c) } }
            val items = cells.map { row ->
                row.map { meta ->
                    val outcome = tmpl.outcomes[meta] ?: return@map EmptyEventBetCell
                    // A key with no outcome becomes EmptyEventBetCell instead of shifting later
                    // cells; the tip text falls back from a non-blank tipText to a non-blank tip
                    // and then to the name.
                    EventBetInfoData(
                        tipText = outcome.tipText?.takeIf { it.isNotBlank() } ?: outcome.tip.takeIf { it.isNotBlank() } ?: outcome.name,
                        odd = OddsFormatter.formatOdds(outcome.odd, oddFormat),
                        oddRenderType = OddBoxRenderType.HORIZONTAL,
                        isLocked = outcome.locked,
                        isFreeBet = EventUtils.anyFreebetMatches(freebets, this@toBetSectionState, outcome.odd),
                        isInJalvedor = selectedIds.contains(outcome.id),
                        betSelectData = BetSelectData(
                            gameId = id,
                            isLive = false,
                            outcomeId = outcome.id,
                            marketId = tmpl.id,
                            sportId = sportsId,
                            leagueId = leagueId,
                        )
                    )
                }.toImmutableList()
            }.toImmutableList()
            // The template section counts as main only when its id equals the main market's id; no
            // main market gives false.
            val isMain = mainMarket?.let { tmpl.id == it.id } ?: false
            return EventBetSectionState(tmpl.rows, tmpl.columns, isMain, items)
        }
        // Without a template, long-term events get no section even when they have a main market.
        if (isLongterm || mainMarket == null) return null
        // Copying mainMarket into a local gives a non-null value for the code below, because the
        // null check on the property does not narrow it.
        val mkt = mainMarket ?: return null
        val child = mkt.outcomes.map { outcome ->
            EventBetInfoData(
                tipText = outcome.tip,
                odd = OddsFormatter.formatOdds(outcome.odd, oddFormat),
                oddRenderType = OddBoxRenderType.HORIZONTAL,
                isLocked = outcome.locked,
                isFreeBet = EventUtils.anyFreebetMatches(freebets, this@toBetSectionState, outcome.odd),
                isInJalvedor = selectedIds.contains(outcome.id),
                betSelectData = BetSelectData(
                    gameId = id,
                    isLive = false,
                    outcomeId = outcome.id,
                    marketId = mkt.id,
                    sportId = sportsId,
                    leagueId = leagueId,
                )
            )
        }.toImmutableList()
        // The fallback is one row whose column count is the outcome count, so three outcomes give
        // a 1x3 section, and it is always flagged main.
        return EventBetSectionState(1, child.size, true, persistentListOf(child))
    }

    /**
     * Takes the first score flagged main and splits it at the first colon, trimming both parts, so
     * "2 : 1" gives ("2", "1"); a null receiver, no main score or a blank value give null.
     */
    fun LiveEvent?.parseScore(): Pair<String, String>? {
        val scoreValue = this?.scores?.firstOrNull { it.main }?.value
        if (scoreValue.isNullOrBlank()) return null
        val home = scoreValue.substringBefore(":").trim()
        // Without a colon, the away part falls back to the whole string, so "3" gives ("3", "3").
        val away = scoreValue.substringAfter(":", scoreValue).trim()
        return home to away
    }

    /**
     * Pre-match items carry no scores and no stream; long-term events keep only the first
     * team-name line, a null name is split as an empty string, and a missing sport becomes
     * SportId.ofInt(-1).
     */
    fun List<PreMatch>.toEventItems(
        oddFormat: OddFormat,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>
    ): ImmutableList<EventItemData> =
        map { pm ->
            EventItemData(
                id = pm.id,
                teamNameLines = EventItemData.splitTeamNames(pm.name ?: "").let { names -> if (pm.isLongterm) names.firstOrNull()?.let { listOf(it) } ?: emptyList() else names }.toImmutableList(),
                sportId = pm.sportId ?: SportId.ofInt(-1),
                league = pm.league?.name ?: "",
                gameStatus = pm.startTime?.formatDateTime(false) ?: "",
                gameTime = pm.gameTime ?: "",
                isLive = pm.isLive,
                bets = pm.toBetSectionState(oddFormat, selectedIds, freebets),
                scores = null,
                isContest = false,
                info = pm.info,
                hasLiveStream = false
            )
        }.toImmutableList()

    /**
     * A non-null defaultRenderType overrides any render hint found on the events.
     */
    fun List<LiveEvent>.toLiveEventItems(
        oddFormat: OddFormat,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>,
        defaultRenderType: EventItemData.RenderType?
    ): ImmutableList<EventItemData> =
        map { le ->
            val formattedDate = le.status?.text?.takeIf { it.isNotEmpty() } ?: le.start?.formatDateTime(le.isLive) ?: ""
            val event = le
            val eventList = this
            // Without a render hint of its own, use the one of another event of the same sport
            val renderValue = (event.mainMarket?.render ?: eventList.firstOrNull { otherEvent -> otherEvent.sport?.id == event.sport?.id && otherEvent.mainMarket?.render != null }?.mainMarket?.render)
            val renderType = defaultRenderType ?: EventItemData.RenderType.fromString(renderValue)
            val mainMarket = le.mainMarket
            // Unlike toBetSectionState, a live event without a main market still gets a section:
            // one empty row with zero columns.
            val outcomeCells = if (mainMarket != null) {
                // Contest events draw odds boxes vertically and others horizontally, and upOrDown
                // is passed on here, which the pre-match cells do not do.
                mainMarket.outcomes.orEmpty().map { o ->
                    EventBetInfoData(
                        tipText = o.tip,
                        odd = OddsFormatter.formatOdds(o.odd, oddFormat),
                        oddRenderType =
                            if (le.isContest) OddBoxRenderType.VERTICAL
                            else OddBoxRenderType.HORIZONTAL,
                        isLocked = o.locked,
                        isFreeBet = EventUtils.anyFreebetMatches(freebets, le, o.odd),
                        isInJalvedor = selectedIds.contains(o.id),
                        betSelectData = BetSelectData(
                            gameId = le.id,
                            isLive = le.isLive,
                            outcomeId = o.id,
                            marketId = mainMarket.id,
                            sportId = le.sportsId,
                            leagueId = le.leagueId,
                        ),
                        upOrDown = o.upOrDown
                    )
                }.toImmutableList()
            } else {
                emptyList<EventBetInfoData>().toImmutableList()
            }
            // A missing sport falls back to SportId.live, and info is always null for live items.
            EventItemData(
                id = le.id,
                teamNameLines = EventItemData.splitTeamNames(le.name?.text ?: "", le.isContest).toImmutableList(),
                sportId = le.sport?.id ?: SportId.live,
                league = le.league?.name ?: "",
                gameStatus = formattedDate,
                gameTime = le.gameTime ?: "",
                isLive = le.isLive,
                bets = EventBetSectionState(
                    1,
                    outcomeCells.size,
                    true,
                    persistentListOf(outcomeCells)
                ),
                scores = le.parseScore(),
                isContest = le.isContest,
                info = null,
                hasLiveStream = le.streamAvailable,
                renderType = renderType
            )
        }.toImmutableList()

}
