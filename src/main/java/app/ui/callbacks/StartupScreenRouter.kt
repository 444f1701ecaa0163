/*
 * Decides what the main activity does once startup data arrives, branching on the kind of
 * InitialAppScreenData. The main case may request notification permission, may offer the rating
 * dialog and hands any launch deep link on; force update runs on the activity, and the two blocked
 * cases open their own activities. Calls to the activity's suspend functions are launched in its
 * lifecycle scope, so invoke returns without waiting for them.
 */
package app.ui.callbacks

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.util.RateDialogShower
import androidx.lifecycle.lifecycleScope
import app.util.isGmsAvailable
import app.util.isHmsAvailable
import app.util.ActivityLauncher
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.navParamBundleOf
import com.belmenix.app.entities.domain.base.ourDistributionPlatform
import com.belmenix.app.ui.activities.LanguageNotAvailableActivity
import com.belmenix.app.ui.activities.LocationDisallowedActivity
import com.belmenix.app.ui.activities.MainActivity
import app.ratethis.RateThisAppState as RateThisApp
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class StartupScreenRouter(private val activity: MainActivity, private val skipRatePrompt: Boolean) {

    suspend operator fun invoke(initialData: InitialAppScreenData) {
        when (initialData) {
            is InitialAppScreenData.Main -> {
                // The request is made only when isGmsAvailable or isHmsAvailable holds, on API 33
                // or later where POST_NOTIFICATIONS is a runtime permission, and only while it is
                // not yet granted.
                if ((isGmsAvailable(activity) || isHmsAvailable(activity)) &&
                    Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    activity.lifecycleScope.launch {
                        activity.requestPushNotificationPermissionForBraze()
                    }
                }

                // The rating prompt is only offered in sideloaded, non-debug builds.
                if (!skipRatePrompt &&
                    !activity.packageName.endsWith(".debug") &&
                    ourDistributionPlatform == DistributionPlatform.Sideloaded
                ) {
                    // RateThisApp.onCreate runs before shouldShowRateDialog is asked; the dialog
                    // shower gets the activity only through a WeakReference, so it does not keep
                    // the activity alive.
                    RateThisApp.onCreate(activity)
                    if (RateThisApp.shouldShowRateDialog()) {
                        val rateDialog = RateDialogShower(WeakReference(activity))
                        activity.lifecycleScope.launch {
                            activity.showRatingDialog(rateDialog)
                        }
                    }
                }

                // Any data URI of the launching intent goes to the deep link handler's
                // handleOrDefer; the data is then nulled so later reads of activity.intent no
                // longer carry that link, and an empty Bundle is merged into its extras.
                activity.intent?.let {
                    it.data?.let { data -> activity.deeplinkHandler.handleOrDefer(activity, data) }
                    it.data = null
                    it.putExtras(Bundle())
                }
            }
            is InitialAppScreenData.ForceUpdate -> {
                activity.lifecycleScope.launch {
                    activity.handleForceUpdate(initialData)
                }
            }
            is InitialAppScreenData.LocationDisallowed -> {
                // The disallow reason reaches LocationDisallowedActivity inside a bundle built by
                // navParamBundleOf.
                ActivityLauncher.startActivity<LocationDisallowedActivity>(activity, null,
                    navParamBundleOf(
                        LocationDisallowedActivity.LocationDisallowedParams(
                            initialData.reason
                        )
                    )
                )
            }
            is InitialAppScreenData.LanguageNotAvailableAnymore -> {
                // Only the display names are passed, the new language first and the old one
                // second.
                ActivityLauncher.startActivity<LanguageNotAvailableActivity>(activity, null,
                    navParamBundleOf(
                        LanguageNotAvailableActivity.LanguageNotAvailableParams(
                            initialData.newLanguage.displayName,
                            initialData.oldLanguage.displayName
                        )
                    )
                )
            }
        }
    }
}
