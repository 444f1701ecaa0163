/*
 * Shows a settings row with the email-style icon and the drafts label, adding a trailing count
 * badge only when there are drafts.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.adaptive.NotificationBadgeText

@Composable
fun EmailStyleSection(draftCount: Int, modifier: Modifier) {
    val draftText = stringResource(R.string.drafts)
    // The badge is only shown when there is at least one draft
    val draftBadge: (@Composable RowScope.() -> Unit)? = if (draftCount > 0) {
        {
            // The badge is a square of 21sp converted to dp with the current density, so it grows
            // with the user's font scale; its font size is left unspecified.
            NotificationBadgeText(
                count = draftCount,
                fontSize = TextUnit.Unspecified,
                modifier = Modifier.size(with(LocalDensity.current) { 21.sp.toDp() }),
            )
        }
    } else null

    // For a zero or negative draftCount, trailing is null, so the row gets no trailing content at
    // all.
    SettingItemRow(
        iconName = "styles-email",
        settingName = draftText,
        modifier = modifier,
        trailing = draftBadge
    )
}
