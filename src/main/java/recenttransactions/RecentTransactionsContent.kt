/*
 * Renders a full-width card dialog that summarises recent account activity from a
 * RecentTransactionsDialogVisuals instance. Each composition reads the visuals to show a title,
 * the last logon time formatted for the current locale, a scrollable list of label/value summary
 * rows and the action buttons. No state is changed here: button clicks go straight to the
 * ContinuationCallback. onContinue is always offered, and onResponsibleGamblingClick only when the
 * visuals flag is set.
 */
package recenttransactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.textButton
import app.adaptive.textLinkButton
import app.lifecycle.AppColors
import androidx.compose.ui.res.stringResource
import app.util.TypefaceResolver
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import dialog.ContinuationCallback
import app.ui.account.AdaptiveRow
import app.ui.account.AdaptiveRowConfig
import androidx.compose.material3.CardDefaults
import com.belmenix.app.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The visuals supply all the data shown and the listener receives every button click; neither is
 * modified here.
 */
class RecentTransactionsContent(
    private val visuals: RecentTransactionsDialogVisuals,
    private val listener: ContinuationCallback
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4),
            colors = CardDefaults.cardColors(AppColors.cardBackground)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.TR012),
                    style = MaterialTheme.typography.titleLarge
                )
                val locale = TypefaceResolver.getDefaultLocale()
                // The formatter is only rebuilt when the locale changes
                val formatter = remember(locale) {
                    // SHORT style works with LocalDateTime, which has no time zone, whereas LONG
                    // or FULL would fail when formatting the time part.
                    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(locale)
                }
                val s = stringResource(R.string.TR013)
                val lastLogOnDateTime = visuals.lastLogOnDateTime.format(formatter)
                Text(
                    text = "$s $lastLogOnDateTime",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // A weight with fill set to false lets this column take at most the space left
                // over. When the rows overflow they scroll here while the buttons below stay
                // visible; with few rows it takes only its own height.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .weight(1f, false)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each pair holds a string resource id, resolved as the label, and a
                    // ready-made value shown as it is. An empty list renders no rows but keeps the
                    // top padding.
                    for (row in visuals.summaryRows) {
                        AdaptiveRow(
                            modifier = Modifier.padding(top = 8.dp),
                            config = AdaptiveRowConfig(verticalSpacing = 8.dp),
                            main = {
                                Text(
                                    text = stringResource(row.first),
                                    color = AppColors.summaryText,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            },
                            secondary = {
                                Text(
                                    text = row.second,
                                    color = AppColors.summaryText,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        )
                    }
                }
                textButton(
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                    text = stringResource(R.string.O002),
                    onClick = { listener.onContinue() }
                )
                // When the flag is false the link is not composed, so onResponsibleGamblingClick
                // cannot be triggered from this dialog.
                if (visuals.showResponsiveGamblingButton) {
                    textLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.X001),
                        onClick = { listener.onResponsibleGamblingClick() }
                    )
                }
            }
        }
    }
}
