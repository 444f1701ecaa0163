/*
 * Serves as a DisposableEffect body for the web view activity: each time the effect starts it
 * registers a fresh WebIntentListener for new intents, and the returned ListenerDisposable removes
 * that same instance when the effect is disposed.
 */
package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.viewmodels.WebViewModel
import com.belmenix.app.ui.activities.WebViewActivity
import com.belmenix.app.ui.activities.WebViewActivity.WebActivityParam

class WebIntentListenerEffect(
    private val activity: WebViewActivity,
    private val intentEvents: WebViewModel,
    private val paramsState: MutableState<WebActivityParam>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = WebIntentListener(activity, intentEvents, paramsState)
        activity.addOnNewIntentListener(listener)
        return ListenerDisposable(activity, listener)
    }
}
