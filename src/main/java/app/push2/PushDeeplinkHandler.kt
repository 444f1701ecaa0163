/*
 * A Braze deeplink handler that makes Braze build every URI action as a PushUriAction, so the
 * custom routing below applies.
 */
package app.push2

import android.net.Uri
import android.os.Bundle
import com.braze.enums.Channel
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction

class PushDeeplinkHandler : BrazeDeeplinkHandler() {
  override fun createUriActionFromUri(
    uri: Uri,
    extras: Bundle?,
    openInWebView: Boolean,
    channel: Channel,
  ): UriAction =
    PushUriAction(uri, extras, openInWebView, channel)
}
