/*
 * Computes the payout for a stake and odd from the DTO's tax info, which is read on each call.
 * When the mode is neither "W" nor "G", the payout is stake times quota with no tax.
 */
package app.mapper

import com.belmenix.app.entities.dto.QuickbetJalvedorDto
import kotlin.math.min

internal class QuickbetTaxCalculator(private val jalvedor: QuickbetJalvedorDto) : (Double, Double) -> Double {
    override fun invoke(stake: Double, quota: Double): Double {
        val taxInfo = jalvedor.taxInfo
        val jalveDorSum = stake * quota

        val standardWinnings = (jalveDorSum - stake)
        // Mode "W" taxes the whole payout: stake 10, quota 3 and factor 0.1 give 30 - 3 = 27.
        val winnings = when (taxInfo?.mode) {
            "W" -> jalveDorSum - (taxInfo.factor.times(jalveDorSum))
            "G" -> {
                // Each bracket whose minWinAmount is below the net winnings taxes the part of the
                // winnings inside it. With winnings 20, brackets 0–10 at 0.1 and 10–100 at 0.2 add
                // 1 + 2, so the payout of 30 becomes 27.
                val appliedTaxAmount = taxInfo.calcInfos
                    ?.asSequence()
                    ?.filter { it.minWinAmount < standardWinnings }
                    ?.sumOf { calcInfoDto ->
                        val taxRange = min(
                            standardWinnings - calcInfoDto.minWinAmount,
                            calcInfoDto.maxWinAmount - calcInfoDto.minWinAmount
                        )
                        calcInfoDto.factor * taxRange
                    }

                jalveDorSum - (appliedTaxAmount ?: 0.0)
            }
            else -> jalveDorSum
        }

        return winnings
    }
}
