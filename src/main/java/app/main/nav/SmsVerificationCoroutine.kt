/*
 * Holds fixed SMS verification data, and each suspending run call delivers it to the ViewModel as
 * an update event.
 */
package app.main.nav

import app.events.SmsEvent
import app.viewmodels.ProfileSmsVerificationViewModel

/**
 * Forwards the SMS verification data to [eventSink].
 */
class SmsVerificationCoroutine(
    private val eventSink: ProfileSmsVerificationViewModel,
    private val verificationData: com.belmenix.app.entities.domain.SmsVerificationData,
) {
    suspend fun run() {
        eventSink.dispatch(SmsEvent.UpdateSmsVerificationData(verificationData))
    }
}
