/*
 * Forwards analytics events and user properties to Firebase Analytics, and fires one Adjust event
 * whose token is chosen by whether HMS is available. logEvent just delegates to trackEvent, which
 * logs the name and bundle at debug level before sending them.
 */
package app.models

import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.belmenix.app.entities.domain.FirebaseProperty
import app.models.interfaces.AnalyticsTracker
import app.logging.Logger
import app.util.ServiceAvailability

internal class FirebaseAnalyticsTracker(private val application: Application) : AnalyticsTracker {

    /**
     * Resolved once at construction from the default FirebaseApp, which therefore has to be
     * initialised before this tracker is built.
     */
    private val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    override fun logEvent(bundle: Bundle?, eventName: String) {
        trackEvent(bundle, eventName)
    }

    override fun trackEvent(bundle: Bundle?, eventName: String) {
        Logger.debug("Track Firebase Event: $eventName params: $bundle")
        analytics.logEvent(eventName, bundle)
    }

    override fun trackAdjustEvent() {
        val adjustEventToken = if (ServiceAvailability.isHmsAvailable(application)) "lt0kls" else "vely44"
        Adjust.trackEvent(AdjustEvent(adjustEventToken))
    }

    override fun setUserProperty(property: FirebaseProperty) = analytics.setUserProperty(property.name, property.value)
}
