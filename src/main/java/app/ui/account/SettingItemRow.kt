/*
 * Draws one settings row: an icon looked up by name, the setting's label taking all free width, an
 * optional trailing slot supplied by the caller, and a chevron at the end, with both icons tinted
 * in the setting icon color.
 */
package app.ui.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.sporticon.SportIconFactory
import app.sporticon.EventIcon

@Composable
fun SettingItemRow(
    iconName: String,
    settingName: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    val spacing = LocalAppDimens.current
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically) {
        // Keyed on iconName, so the icon lookup reruns only when the name changes, not on every
        // recomposition.
        val icon = remember(iconName) { SportIconFactory.fromIconName(iconName) }
        EventIcon(icon = icon,
            size = 18.sp,
            tint = AppColors.settingIcon)
        Spacer(modifier = Modifier.width(spacing.spacingMedium))
        // weight(1F) makes the label absorb the leftover width, which pushes the trailing content
        // and the chevron to the row's end.
        Text(text = settingName,
            modifier = Modifier.weight(1F),
            style = MaterialTheme.typography.bodyMedium)
        // The extra spacer is added only when there is a trailing slot, so a row without one keeps
        // a single gap before the chevron.
        if (trailing != null) {
            Spacer(modifier = Modifier.width(spacing.spacingMedium))
            trailing()
        }
        Spacer(modifier = Modifier.width(spacing.spacingMedium))
        // With no remember key, the chevron is looked up once and reused for as long as this row
        // stays in the composition.
        val chevronIcon = remember { SportIconFactory.fromIconName("styles-chevron-right") }
        EventIcon(icon = chevronIcon,
            size = 22.sp,
            tint = AppColors.settingIcon)
    }
}
