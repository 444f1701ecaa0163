/*
 * Handles new intents sent to the web view activity: an intent carrying a WebActivityParam
 * replaces the activity's params, then the view model gets new web arguments followed by a load of
 * the param's URL. Intents without that param are ignored.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.util.Consumer
import app.events.WebEvent
import app.viewmodels.WebViewModel
import com.belmenix.app.entities.domain.base.optionalNavParam
import com.belmenix.app.ui.activities.WebViewActivity
import com.belmenix.app.ui.activities.WebViewActivity.WebActivityParam

class WebIntentListener(
    private val activity: WebViewActivity,
    private val intentEvents: WebViewModel,
    private val paramsState: MutableState<WebActivityParam>
) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        intent.optionalNavParam<WebActivityParam>()?.let { params ->
            activity.params.value = params

            intentEvents.dispatch(
                WebEvent.OnNewWebArguments(paramsState.value.webScreenParam)
            )

            intentEvents.dispatch(
                WebEvent.Load(Uri.parse(params.webScreenParam.url))
            )
        }
    }
}
