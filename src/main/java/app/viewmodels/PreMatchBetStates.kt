package app.viewmodels

import app.mapper.BetSectionMapper
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.dto.FreebetDto

/**
 * The pre-matches as list items, their odds in [oddFormat], the outcomes in [betIds] marked as
 * selected and the outcomes a free bet of [wallets] applies to marked as such.
 */
internal fun List<PreMatch>.applyBetStates(
    wallets: List<*>,
    oddFormat: OddFormat,
    betIds: Set<*>,
): List<EventItemData> = with(BetSectionMapper) {
    toEventItems(oddFormat, betIds.filterIsInstance<Int>().toSet(), wallets.filterIsInstance<FreebetDto>())
}
