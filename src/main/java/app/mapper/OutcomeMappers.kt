/*
 * Each function adds no logic of its own: its result is whatever the helper it delegates to
 * returns for the same DTO, so its behaviour on odd input is the helper's.
 */
package app.mapper

import app.util.AppUtils
import app.util.ResourceHelpers
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Outcome
import com.belmenix.app.entities.dto.MarketDto
import com.belmenix.app.entities.dto.OutcomeDto
import com.belmenix.app.entities.dto.OutcomeLiveEventDto

/** Extension forms of the DTO mappings in [ResourceHelpers] and [AppUtils]. */
fun OutcomeDto.toOutcome(): Outcome = ResourceHelpers.toOutcome(this)

fun OutcomeLiveEventDto.toLiveOutcome(): Outcome = ResourceHelpers.toLiveOutcome(this)

fun MarketDto.toMarket(): Market = AppUtils.toMarket(this)
