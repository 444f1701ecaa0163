package app.prompt

import android.os.Bundle

/** Where the biometric flow reports its analytics events; BelmenixApp installs the handler. */
object TrackingEvents {
    enum class TrackingEvent {
        BiometricSuccess,
        BiometricFailed,
    }

    /** Receives each event with its parameters; null until the app sets it. */
    var handler: ((TrackingEvent, Bundle) -> Unit)? = null

    /** The biometric flow's name for [handler]. */
    var listener: ((TrackingEvent, Bundle) -> Unit)?
        get() = handler
        set(value) {
            handler = value
        }
}
