/*
 * Implements () -> Any? around a single untyped target that invoke casts per kind. A target of the
 * wrong type for its kind fails with ClassCastException only when invoked.
 */
package app.deferred

import android.net.Uri
import android.webkit.WebView
import app.galrorix.HeaderItemsBuilder
import app.galrorix.ItemsSnapshot
import app.events.WebEvent
import app.util.JsonUtils2
import com.braze.models.response.d_2
import com.braze.requests.v_2
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.inappmessage.views.`InAppMessageHtmlBaseView$messageWebView$7`
import com.belmenix.app.ui.activities.DebugSettingsActivity
import T.H_2

// Runs one of several deferred actions, chosen by kind, with the captured target.
class MultiTaskThunk(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind outside 0 to 4 treats target as a WebEvent callback and sends it OnScreenResume.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> v_2.a(target as d_2)
        1 -> ItemsSnapshot((target as H_2).value as HeaderItemsBuilder)
        2 -> BrazeWebViewClient.b(target as Uri)
        3 -> `InAppMessageHtmlBaseView$messageWebView$7`.e(target as WebView.HitTestResult)
        // Passes the activity's application context, not the activity itself.
        4 -> JsonUtils2.restartApplication((target as DebugSettingsActivity).applicationContext)
        else -> (target as (WebEvent) -> Unit).invoke(WebEvent.OnScreenResume)
    }
}
