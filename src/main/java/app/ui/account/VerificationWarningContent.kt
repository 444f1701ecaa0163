/*
 * Renders a verification warning banner whose icon and background colors follow the warning
 * priority. It shows a fixed message above an adaptive row that pairs a verification action link
 * with a count message. Both builders are called with the row's receiver through (this), and the
 * same small spacing is handed to each. The count is checked before anything is drawn.
 */
package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import com.belmenix.app.R
import com.belmenix.app.entities.domain.SettingsItemData
import compose.LocalAppDimens
import app.sporticon.SportIconFactory
import app.sporticon.EventIcon

@Composable
fun VerificationWarningBanner(
    priority: SettingsItemData.VerificationWarning.Priority,
    count: Int?,
    onVerificationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A negative count fails here with IllegalArgumentException before any layout happens; a null
    // count is accepted and passed through to the count message.
    require(count == null || count >= 0)

    // Both when expressions cover exactly Low and High, so each priority maps to its own pair of
    // colors.
    val iconColor = when (priority) {
        SettingsItemData.VerificationWarning.Priority.Low -> AppColors.lowIcon
        SettingsItemData.VerificationWarning.Priority.High -> AppColors.highIcon
    }
    val backgroundColor = when (priority) {
        SettingsItemData.VerificationWarning.Priority.Low -> AppColors.lowBackground
        SettingsItemData.VerificationWarning.Priority.High -> AppColors.highBackground
    }
    val spacing = LocalAppDimens.current
    Row(modifier = modifier
        .background(backgroundColor, MaterialTheme.shapes.extraSmall)
        .padding(spacing.spacingMedium)) {
        // With no remember key, the error icon is resolved once and reused across recompositions.
        val icon = remember { SportIconFactory.fromIconName("styles-message-icon-error-full") }
        Spacer(Modifier.width(spacing.spacingMedium))
        EventIcon(icon = icon,
            size = 20.sp,
            tint = iconColor)
        Spacer(Modifier.width(spacing.spacingMedium * 2))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(text = stringResource(R.string.verification_warning_message),
                style = MaterialTheme.typography.bodyMedium)
            val smallSpacing = spacing.spacingSmall
            // The vertical gap is spacingLarge minus spacingSmall; the same smallSpacing value is
            // then passed to both contents of the adaptive row.
            Spacer(Modifier.height(spacing.spacingLarge - smallSpacing))
            // The verification link goes in the main slot and the count message, tinted with the
            // priority's icon color, goes in the secondary slot, with spacingMedium between them.
            AdaptiveRow(
                config = AdaptiveRowConfig(spacing = spacing.spacingMedium),
                main = {
                    ActionLinkContent(onVerificationClick, smallSpacing)(this)
                },
                secondary = {
                    CountMessageContent(count, smallSpacing, iconColor)(this)
                })
        }
    }
}
