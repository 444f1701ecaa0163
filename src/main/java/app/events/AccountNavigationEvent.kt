/*
 * Account-area navigation requests as a sealed family of ScreenEvent subtypes, so a when over them
 * can be exhaustive. Only OpenWebView carries data.
 */
package app.events

import app.nav.InquiryOrigin

sealed class AccountNavigationEvent : ScreenEvent() {

    data object OpenBiometricAuthSettings : AccountNavigationEvent()
    data object OpenPasswordChange : AccountNavigationEvent()
    data object CoolingOff : AccountNavigationEvent()

    data object OpenUserProfile : AccountNavigationEvent()

    data object OpenAccountSummary : AccountNavigationEvent()

    data object OpenInbox : AccountNavigationEvent()

    /**
     * Two instances are equal only when the relative URL, title and InquiryOrigin all match.
     */
    data class OpenWebView(
        val relativeUrl: String,
        val title: String,
        val suffix: InquiryOrigin,
    ) : AccountNavigationEvent()
}
