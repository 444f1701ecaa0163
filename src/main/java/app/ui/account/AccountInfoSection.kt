/*
 * Renders an account summary column: the user name paired with a verification badge through
 * AdaptiveRow, then up to two optional info lines. The badge shows VERIFIED when isVerified is
 * true and ACTION_REQUIRED otherwise. A date line appears only when verifiedOn is non-null, and a
 * territory line only when politicalTerritory is non-null. Both info lines share one small,
 * secondary-colored style.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.util.TypefaceResolver.Companion.getDefaultLocale
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun AccountInfoSection(
    userName: String,
    verifiedOn: LocalDate?,
    politicalTerritory: String?,
    isVerified: Boolean,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        AdaptiveRow(
            config = AdaptiveRowConfig(verticalSpacing = LocalAppDimens.current.spacing),
            main = {
                Text(userName, style = MaterialTheme.typography.bodyLarge)
                Spacer(Modifier.height(LocalAppDimens.current.spacing))
            },
            secondary = {
                VerificationStatusMessage(
                    priority = if (isVerified) PriorityKind.VERIFIED else PriorityKind.ACTION_REQUIRED
                )
            }
        )
        // Built once per composition and reused by both optional lines, so they always match in
        // size and color.
        val infoTextStyle = MaterialTheme.typography.bodySmall.copy(color = AppColors.secondaryText)
        verifiedOn?.let { date ->
            val locale = getDefaultLocale()
            // The formatter is rebuilt only when the default locale changes; otherwise the same
            // medium-style localized formatter is reused across recompositions.
            val formatter = remember(locale) {
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
            }
            // Keyed on both date and formatter, so a new date or a locale change reformats the
            // text, while plain recompositions reuse the cached string.
            val formattedDate = remember(date, formatter) { date.format(formatter) }
            Text(
                stringResource(R.string.verified_on, formattedDate),
                style = infoTextStyle,
            )
        }
        // Any non-null value shows the line, including an empty string; only null hides it.
        politicalTerritory?.let {
            Text(
                stringResource(R.string.email_territory_used, it),
                style = infoTextStyle,
            )
        }
    }
}
