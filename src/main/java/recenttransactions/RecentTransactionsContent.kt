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
import app.util.ComposeFocusUtils
import app.util.TypefaceResolver
import app.util.rememberScrollState
import app.util.withScrollableFling
import dialog.ContinuationCallback
import flowrow.FlowRowSpacing
import flowrow.TwoComponentFlowRow
import theme.cardColors
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Dialog body showing the last log-on time and a scrollable summary. Button clicks are passed on
 * to the listener.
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
            colors = cardColors(AppColors.cardBackground)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = ComposeFocusUtils.stringResource(R.string.TR012),
                    style = MaterialTheme.typography.titleLarge
                )
                val locale = TypefaceResolver.getDefaultLocale()
                // The formatter is only rebuilt when the locale changes
                val formatter = remember(locale) {
                    // SHORT style keeps the pattern free of a time zone, which a LocalDateTime
                    // cannot supply. LONG or FULL would fail when formatting.
                    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(locale)
                }
                val s = ComposeFocusUtils.stringResource(R.string.TR013)
                val lastLogOnDateTime = visuals.lastLogOnDateTime.format(formatter)
                // The label and the formatted time are joined by a single space.
                Text(
                    text = "$s $lastLogOnDateTime",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // Weight with fill = false lets the rows take only the leftover height. Long lists
                // then scroll while the title and buttons stay on screen.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .weight(1f, false)
                        .withScrollableFling(rememberScrollState())
                ) {
                    // Rows appear in list order. An empty list leaves an empty scroll area.
                    for (row in visuals.summaryRows) {
                        TwoComponentFlowRow(
                            modifier = Modifier.padding(top = 8.dp),
                            spacing = FlowRowSpacing(verticalSpacing = 8.dp),
                            primaryContent = {
                                Text(
                                    text = ComposeFocusUtils.stringResource(row.first),
                                    color = AppColors.summaryText,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            },
                            secondaryContent = {
                                Text(
                                    text = row.second,
                                    color = AppColors.summaryText,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        )
                    }
                }
                // This button sits outside the scrolling column, so it stays reachable however
                // many rows there are.
                textButton(
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                    text = ComposeFocusUtils.stringResource(R.string.O002),
                    onClick = { listener.onContinue() }
                )
                // The second action is added only when the flag is set. The first button is always
                // present.
                if (visuals.showResponsiveGamblingButton) {
                    textLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = ComposeFocusUtils.stringResource(R.string.X001),
                        onClick = { listener.onResponsibleGamblingClick() }
                    )
                }
            }
        }
    }
}
