package app.events.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * How much of the card's width the event header takes.
 */
sealed class HeaderWidth {
    /** The header takes [percent] percent of the width, the content the rest beside it. */
    data class Percent(val percent: Int) : HeaderWidth()

    /** The header spans the full width, with the content below it. */
    data object Fill : HeaderWidth()
}

/**
 * Layout of an event card: the header width, the gap between header and content when stacked,
 * and the gap between them side by side.
 */
data class EventCardLayoutConfig(
    val headerWidth: HeaderWidth,
    val verticalSpacing: Dp,
    val horizontalSpacing: Dp,
)

/**
 * Places an event's [header] and its bet [content]: side by side when the header has a percentage
 * width (the classic one-row odds), stacked when the header fills the width (bet-section grids).
 */
@Composable
fun EventCardLayout(
    modifier: Modifier,
    config: EventCardLayoutConfig,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when (val headerWidth = config.headerWidth) {
        is HeaderWidth.Percent -> Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(config.horizontalSpacing),
        ) {
            Box(Modifier.fillMaxWidth(headerWidth.percent / 100f)) { header() }
            Box(Modifier.weight(1f)) { content() }
        }
        HeaderWidth.Fill -> Column(
            modifier,
            verticalArrangement = Arrangement.spacedBy(config.verticalSpacing),
        ) {
            header()
            content()
        }
    }
}
