package app.models.interfaces

import android.os.Bundle
import com.belmenix.app.entities.domain.FirebaseProperty

/**
 * Sends the app's analytics events and user properties.
 */
interface AnalyticsTracker {
    /** Logs [eventName] with its parameters; the same as [trackEvent]. */
    fun logEvent(bundle: Bundle?, eventName: String)

    /** Logs [eventName] with its parameters. */
    fun trackEvent(bundle: Bundle?, eventName: String)

    /** Reports the app's Adjust event. */
    fun trackAdjustEvent()

    /** Sets a user property for later events. */
    fun setUserProperty(property: FirebaseProperty)
}
