package app.mapper

import com.belmenix.app.entities.dto.CalcInfoDto
import com.belmenix.app.entities.dto.QuickbetJalvedorDto
import com.belmenix.app.entities.dto.SubmitInfoDto
import com.belmenix.app.entities.dto.TaxInfoDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** The quick bet's payout after tax, for each tax mode the server sends. */
class QuickbetTaxCalculatorTest {
    private fun payout(tax: TaxInfoDto?, stake: Double, quota: Double) =
        QuickbetTaxCalculator(QuickbetJalvedorDto(tax, SubmitInfoDto(0, 0), null, emptyList()))(stake, quota)

    private fun tax(mode: String, factor: Double, bands: List<CalcInfoDto>? = null) =
        TaxInfoDto(mode, null, factor, 0.0, bands, null, null, null)

    @Test
    fun taxModesGiveTheirPayouts() {
        // no tax: the whole return
        assertEquals(30.0, payout(null, 10.0, 3.0), 1e-9)
        // "W": the factor of the whole return
        assertEquals(28.5, payout(tax("W", 0.05), 10.0, 3.0), 1e-9)
        // "G": each band below the net winnings taxes its part of them (winnings 20: 10..50 at 0.1 -> 1.0)
        assertEquals(29.0, payout(tax("G", 0.0, listOf(CalcInfoDto(10.0, 50.0, 0.1), CalcInfoDto(50.0, 100.0, 0.2))), 10.0, 3.0), 1e-9)
    }
}
