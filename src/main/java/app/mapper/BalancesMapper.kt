package app.mapper

import com.belmenix.app.entities.domain.Balances
import com.belmenix.app.entities.dto.BalancesDto

object BalancesMapper {
    /** The three balances as sent; a missing one stays null. */
    @JvmStatic
    fun BalancesDto.toBalances(): Balances = Balances(total = total, casino = casino, sports = sports)
}
