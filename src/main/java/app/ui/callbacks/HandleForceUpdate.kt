/*
 * Shows a force-update dialog for the new app version. Only when the user confirms does it open
 * the store page for the current country and finish the activity. Any other dialog result leaves
 * the activity running.
 */
package app.ui.callbacks

import android.net.Uri
import app.alertdialog.AlertDialogResult
import app.update.ForceUpdateVisuals
import app.util.Screen
import app.util.SettingsIntents
import app.util.currentCountry
import app.util.topLevelDomain
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.ourDistributionPlatform
import com.belmenix.app.ui.activities.MainActivity

internal suspend fun MainActivity.handleForceUpdate(data: InitialAppScreenData.ForceUpdate) {
    val result = dialogHostState.showDialog(
        visuals = ForceUpdateVisuals(data.newAppVersion),
        onShown = { }
    )
    if (result == AlertDialogResult.Confirmed) {
        val screen = Screen.ViewScreen
        val country = currentCountry()
        // Store link depends on the platform the app was distributed through
        val storeUrl = when (ourDistributionPlatform.ordinal) {
            // Any ordinal other than 0, 1 or 2 throws, so a new distribution platform needs its
            // own branch here.
            0, 1 -> "market://details?id=${country.topLevelDomain}.sportsbook.app"
            2 -> "https://www.sportsbook.${country.topLevelDomain}.example/app"
            else -> throw NoWhenBranchMatchedException()
        }
        SettingsIntents.openAction(
            this@handleForceUpdate,
            screen,
            Uri.parse(storeUrl)
        )
        // Finishing closes the activity after the store page is opened.
        finish()
    }
}
