/*
 * Unregisters the held launcher on every invocation; the throwable argument is ignored.
 */
package app.util

import androidx.activity.result.ActivityResultLauncher

class LauncherUnregisterHandler(val launcher: ActivityResultLauncher<*>) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        launcher.unregister()
    }
}
