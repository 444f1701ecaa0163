/*
 * Ends a Compose disposable effect by removing the given listener from the activity, undoing what
 * WebIntentListenerEffect registered.
 */
package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult
import com.belmenix.app.ui.activities.WebViewActivity

class ListenerDisposable(
    private val activity: WebViewActivity,
    private val listener: WebIntentListener
) : DisposableEffectResult {

    override fun dispose() {
        activity.removeOnNewIntentListener(listener)
    }
}
