/*
 * Forwards each tracking event, with its parameter bundle, to the app's account model, keyed by
 * the event's name.
 */
package app.lifecycle

import android.os.Bundle
import app.prompt.TrackingEvents.TrackingEvent
import com.belmenix.app.BelmenixApp

class TrackingEventHandler(val app: BelmenixApp) :
    (TrackingEvent, Bundle) -> Unit {
    override fun invoke(event: TrackingEvent, params: Bundle) {
        app.accountModel.trackEvent(params, event.name)
    }

}
