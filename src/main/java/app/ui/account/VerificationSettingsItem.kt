/*
 * Settings row for verification whose trailing status badge shows VERIFIED or UNVERIFIED; unlike
 * AccountInfoSection, it never uses ACTION_REQUIRED.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun VerificationSettingsItem(
    isVerified: Boolean,
    modifier: Modifier,
) {
    SettingItemRow(
        iconName = "styles-verification",
        settingName = stringResource(R.string.verification),
        modifier = modifier,
        trailing = {
            VerificationStatusMessage(
                priority = if (isVerified) PriorityKind.VERIFIED else PriorityKind.UNVERIFIED
            )
        }
    )
}
