/*
 * Intercepts Braze URI actions. Push deeplinks that use the app's own scheme start
 * DeeplinkEntryActivity directly; everything else goes to Braze's default handling.
 */
package app.push2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.util.ActivityLauncher
import app.util.PlatformSet
import com.braze.enums.Channel
import com.braze.ui.actions.UriAction
import com.belmenix.app.ui.activities.DeeplinkEntryActivity

class PushUriAction(
  uri: Uri,
  extras: Bundle?,
  useWebView: Boolean,
  channel: Channel,
) : UriAction(uri, extras, useWebView, channel) {
  override fun execute(context: Context) {
    // Push deeplinks with the app's own scheme open inside the app
    if (uri.scheme == "belmenix" &&
      !useWebView &&
      channel == Channel.PUSH
    ) {
      // All three conditions must hold: the belmenix scheme, no web view and the PUSH channel. The
      // URI, the extras and PlatformSet.platforms are passed to the activity.
      ActivityLauncher.start(
        context,
        DeeplinkEntryActivity::class.java,
        uri,
        extras,
        PlatformSet.platforms,
      )
      return
    }

    super.execute(context)
  }
}
