/*
 * Draws a rounded status pill whose colors, optional warning icon and uppercase label all come
 * from a PriorityKind. VERIFIED gets success-container colors and no icon. Every other kind gets
 * warning-container colors plus a warning icon before the text. The label is picked from string
 * resources per kind, then uppercased in the default locale.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import compose.AppDimens
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.util.TypefaceResolver.Companion.getDefaultLocale

@Composable
fun VerificationStatusMessage(priority: PriorityKind, modifier: Modifier = Modifier) {
    // Only VERIFIED is matched; every other kind falls to the warning palette. The same split
    // drives the text color below.
    val baseColor = when (priority) {
        PriorityKind.VERIFIED -> AppColors.successContainer
        else -> AppColors.warningContainer
    }
    val textColor = when (priority) {
        PriorityKind.VERIFIED -> AppColors.onSuccessContainer
        else -> AppColors.onWarningContainer
    }
    Row(
        modifier = modifier
            .background(baseColor, MaterialTheme.shapes.extraSmall)
            .padding(
                horizontal = AppDimens.current.horizontalPadding,
                vertical = AppDimens.current.verticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val badgeTextStyle = MaterialTheme.typography.titleSmall

        // Anything but a verified state gets a warning icon in front of the label
        if (priority != PriorityKind.VERIFIED) {
            // remember has no keys, so the icon is looked up once and reused while this branch
            // stays in the composition.
            val icon = remember { SportIconFactory.fromIconName("styles-message-icon-warning-full") }
            // The icon is sized to the title-small font size and tinted with the text color, so it
            // lines up with the label beside it.
            EventIcon(size = badgeTextStyle.fontSize, icon = icon, tint = textColor)
            Spacer(Modifier.width(LocalAppDimens.current.spacing))
        }
        // This when has no else branch, so it must cover every PriorityKind; adding a kind means
        // adding its label here.
        val message = when (priority) {
            PriorityKind.VERIFIED -> stringResource(R.string.verified)
            PriorityKind.UNVERIFIED -> stringResource(R.string.not_verified)
            PriorityKind.ACTION_REQUIRED -> stringResource(R.string.action_required)
        }
        val locale = getDefaultLocale()
        // Uppercasing with the locale applies its case rules, so in Turkish "i" becomes "İ". The
        // result is cached until the message or locale changes.
        val upperMessage = remember(message, locale) { message.uppercase(locale) }
        Text(upperMessage, color = textColor, style = badgeTextStyle)
    }
}
