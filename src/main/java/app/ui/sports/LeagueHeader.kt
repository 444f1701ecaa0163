/*
 * Draws a section header whose look depends on style: the background colour, the vertical padding,
 * the name typography and whether a top divider appears. Inside that, a row shows an optional
 * sport icon, the name and an optional info icon. Clicking the info icon shows subtitle in a plain
 * tooltip. A bottom divider always closes the header. The tooltip is opened by launching
 * PreventUserInputEffect in a remembered coroutine scope, because TooltipState.show suspends.
 */
package app.ui.sports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sporticon.EventIcon
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.sporticon.SportIconFactory
import app.ui.text.nonScaled
import com.belmenix.app.entities.domain.SportId
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueHeader(
    name: String,
    modifier: Modifier,
    subtitle: String? = null,
    id: SportId? = null,
    style: SportsHeaderStyle = SportsHeaderStyle.DEFAULT
) {
    // None of these whens has an else branch, so a new SportsHeaderStyle value will not compile
    // until every branch here handles it.
    val backgroundColor = when (style) {
        SportsHeaderStyle.DEFAULT -> AppColors.backgroundDefault
        SportsHeaderStyle.PROMINENT -> AppColors.backgroundProminent
    }
    // The caller's modifier comes first and the background follows it, so the style colour fills
    // the whole column, dividers included.
    Column(modifier = modifier.background(color = backgroundColor)) {
        // PROMINENT draws no top divider, so only the bottom divider separates it. DEFAULT draws a
        // divider above and below.
        if (style != SportsHeaderStyle.PROMINENT) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)
        }
        Row(
            modifier = Modifier.padding(
                horizontal = LocalAppDimens.current.spacingXxl,
                vertical = when (style) {
                    // DEFAULT uses spacingM above and below the row and PROMINENT uses spacingL,
                    // so a prominent header is taller.
                    SportsHeaderStyle.DEFAULT -> LocalAppDimens.current.spacingM
                    SportsHeaderStyle.PROMINENT -> LocalAppDimens.current.spacingL
                }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null id no sport icon is drawn, and the name starts right at the horizontal
            // padding.
            if (id != null) {
                EventIcon(
                    modifier = Modifier.padding(end = LocalAppDimens.current.spacingS),
                    size = 19.sp.nonScaled(),
                    icon = SportIconFactory.forSportId(id),
                    tint = AppColors.textPrimary
                )
            }
            // weight(1.0f) gives the name all the width left in the row, which pushes the info
            // icon to the row's end edge.
            Text(
                text = name,
                modifier = Modifier.weight(1.0f),
                color = AppColors.textPrimary,
                style = when (style) {
                    SportsHeaderStyle.DEFAULT -> MaterialTheme.typography.bodyMedium
                    SportsHeaderStyle.PROMINENT -> MaterialTheme.typography.bodyLarge
                }
            )
            // The tooltip state and scope are remembered only while subtitle is non-null. If
            // subtitle becomes null they leave composition and are created fresh when it returns.
            if (subtitle != null) {
                val tooltipState = rememberTooltipState()
                val scope = rememberCoroutineScope()
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    tooltip = {
                        PlainTooltip(
                            modifier = Modifier.padding(LocalAppDimens.current.spacingM),
                            contentColor = AppColors.textPrimary,
                            containerColor = AppColors.tooltipBackground,
                            shadowElevation = 8.dp
                        ) {
                            TooltipTextContent(subtitle)
                        }
                    },
                    state = tooltipState
                ) {
                    EventIcon(
                        modifier = Modifier
                            .clickable { scope.launch { PreventUserInputEffect(tooltipState) } }
                            .padding(start = LocalAppDimens.current.spacingS),
                        size = 19.sp.nonScaled(),
                        icon = SportIconFactory.fromIconName("styles-message-icon-info"),
                        tint = AppColors.info
                    )
                }
            }
        }
        // This divider is drawn for every style and marks the bottom edge of the header.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)
    }
}
