/*
 * Maps the two IntentAction cases to platform action strings and starts an implicit intent with
 * the optional data; a missing handler raises ActivityNotFoundException.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.openAction(action: IntentAction, data: Uri?) {
    val intentAction =
        when (action) {
            Screen.ViewScreen -> Intent.ACTION_VIEW
            Screen.Settings -> Settings.ACTION_SETTINGS
        }
    startActivity(Intent(intentAction, data))
}
