/*
 * Checks OddsFormatter.formatOdds in decimal, fractional and moneyline form, with the default
 * locale set to US once for the class.
 */
package format

import com.belmenix.app.entities.domain.OddFormat
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.util.Locale

class OddsFormatterTest {
    companion object {
        @BeforeClass @JvmStatic
        fun englishLocale() = Locale.setDefault(Locale.US)
    }

    @Test
    fun formatsOddsInEachFormat() {
        assertEquals("2.50", OddsFormatter.formatOdds(2.5, OddFormat.DECIMAL))
        assertEquals("3/2", OddsFormatter.formatOdds(2.5, OddFormat.FRACTIONAL))
        assertEquals("0/1", OddsFormatter.formatOdds(1.0, OddFormat.FRACTIONAL))
        // Moneyline from decimal odds: below 2 it is -100/(1.5-1) = -200; from 2 up it is
        // (3.0-1)*100 = +200.
        assertEquals("-200", OddsFormatter.formatOdds(1.5, OddFormat.MONEYLINE))
        assertEquals("+200", OddsFormatter.formatOdds(3.0, OddFormat.MONEYLINE))
    }
}
