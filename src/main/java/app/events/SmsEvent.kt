/*
 * SMS verification events for code confirmation and new-code requests. The entered code and the
 * verification data update are visible only inside this module.
 */
package app.events

import com.belmenix.app.entities.domain.SmsVerificationData

sealed class SmsEvent : ScreenEvent() {
    data class ConfirmCode(internal val smsCode: String) : SmsEvent()

    data object RequestNewSmsCode : SmsEvent()

    internal data class UpdateSmsVerificationData(
        internal val data: SmsVerificationData,
    ) : SmsEvent()
}
