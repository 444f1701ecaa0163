package app.prompt

import android.os.Bundle

/** Where the biometric flow reports its analytics events; BelmenixApp installs the listener. */
object TrackingEvents {
    enum class TrackingEvent {
        BiometricSuccess,
        BiometricFailed,
    }

    /** Receives each event with its parameters; null until the app sets it. */
    var listener: ((TrackingEvent, Bundle) -> Unit)? = null
}
