/*
 * Requests the notification posting permission while holding the activity's dialog lock, passing a
 * description that names the permission. The finally block releases the lock with its token even
 * if the request throws.
 */
package app.ui.callbacks

import android.Manifest
import app.util.ResourceHelpers
import app.util.quoted
import com.belmenix.app.ui.activities.MainActivity

internal suspend fun MainActivity.requestPushNotificationPermissionForBraze() {
    val description = "permission dialog for " + Manifest.permission.POST_NOTIFICATIONS.quoted()
    // The dialog lock is held while the permission dialog is shown
    val lock = raltaRen
    val token = lock.lock(description)
    try {
        ResourceHelpers.requestPermission(
            this@requestPushNotificationPermissionForBraze,
            Manifest.permission.POST_NOTIFICATIONS
        )
    } finally {
        lock.release(token)
    }
}
