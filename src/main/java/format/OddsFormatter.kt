/*
 * Renders decimal betting odds as decimal, fractional or moneyline text. Each style uses a
 * NumberFormat built lazily for the default locale at first use, so later locale changes do not
 * affect it.
 */
package format

import com.belmenix.app.entities.domain.OddFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

object OddsFormatter {

    private val decimalFormat by lazy {
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.minimumFractionDigits = 2
            this.maximumFractionDigits = 2
        }
    }

    private val fractionPartFormat by lazy {
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.maximumFractionDigits = 0
            this.minimumFractionDigits = 0
        }
    }

    private val moneylineFormat by lazy {
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.maximumFractionDigits = 0
            this.minimumFractionDigits = 0
        }
    }

    fun formatOdds(decimalOdds: Double, oddFormat: OddFormat): String {
        return when (oddFormat) {
            OddFormat.DECIMAL -> {
                decimalFormat.format(decimalOdds)
            }
            OddFormat.FRACTIONAL -> {
                // Odds of 1.0 or lower mean no profit and short-circuit to a fixed result.
                if (decimalOdds <= 1.0) {
                    return "0/1"
                }

                // Convert decimal odds to a fraction over 100
                val profit = (decimalOdds - 1.0) * 100
                // Profit is rounded to hundredths: 2.5 gives 150/100, which is reduced by gcd 50
                // to 3/2.
                val numerator = profit.roundToLong()
                val denominator = 100L

                // Reduce the fraction
                val gcdValue = gcd(numerator, denominator)
                val reducedNum = numerator / gcdValue
                val reducedDenom = denominator / gcdValue

                // Format and return fraction
                val num = fractionPartFormat.format(reducedNum)
                val denom = fractionPartFormat.format(reducedDenom)
                "$num/$denom"
            }
            OddFormat.MONEYLINE -> {
                if (decimalOdds <= 1.0) {
                    return "0"
                }

                val profit = (decimalOdds - 1.0)
                // Below 2.0 the value is negative: 1.5 gives profit 0.5 and 1 / 0.5 * -100 = -200.
                if (decimalOdds < 2.0) {
                    moneylineFormat.format((1 / profit * -100).roundToLong())
                } else {
                    // At 2.0 or above the value is positive and gets a leading plus: 2.5 gives
                    // +150, and 2.0 gives +100.
                    val base = moneylineFormat.format((profit * 100).roundToLong())
                    if (base.startsWith('+')) base else "+${base}"
                }
            }
        }
    }

    /**
     * Euclid's algorithm: gcd(150, 100) -> gcd(100, 50) -> gcd(50, 0) = 50.
     */
    private tailrec fun gcd(a: Long, b: Long): Long = if (b == 0L) a else gcd(b, a % b)
}
