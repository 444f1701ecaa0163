/*
 * Draws one sport as a row with its icon, its name and its event count in parentheses. Padding
 * comes from LocalAppDimens: spacingXxl on the sides and spacingM above and below. The Row sets no
 * verticalAlignment, so each child centres itself vertically through its own align modifier.
 */
package app.ui.sports

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sporticon.EventIcon
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.sporticon.SportIconFactory
import app.ui.text.nonScaled
import com.belmenix.app.entities.domain.Sport

@Composable
fun SportRow(sport: Sport, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(
            horizontal = LocalAppDimens.current.spacingXxl,
            vertical = LocalAppDimens.current.spacingM
        )
    ) {
        // The icon sits in a fixed 20.dp box, so its footprint stays the same from sport to sport.
        EventIcon(
            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
            size = 19.sp.nonScaled(),
            icon = SportIconFactory.forSport(sport),
            tint = AppColors.textPrimary
        )
        // The name starts spacingXs after the icon. It has no weight, so the count follows right
        // after it instead of being pushed to the row's end.
        Text(
            text = sport.name,
            modifier = Modifier.padding(start = LocalAppDimens.current.spacingXs).align(Alignment.CenterVertically),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        // The count is joined as text, so an eventCount of 12 shows as "(12)". It sits only
        // spacingXxs after the name.
        Text(
            text = "(" + sport.eventCount + ")",
            modifier = Modifier.padding(start = LocalAppDimens.current.spacingXxs).align(Alignment.CenterVertically),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
