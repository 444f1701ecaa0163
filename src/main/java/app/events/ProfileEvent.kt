/*
 * Screen events for a profile form: loading user data, saving, opening the contact center, and one
 * change event per field carrying its new text.
 */
package app.events

sealed class ProfileEvent : ScreenEvent() {
    data object LoadUserData : ProfileEvent()
    /**
     * Save carries only a postcode string; no other field is included in this event.
     */
    data class Save(val postCode: String) : ProfileEvent()
    data object OpenContactCenter : ProfileEvent()
    data class OnStreetChanged(val street: String) : ProfileEvent()
    data class OnCityChanged(val city: String) : ProfileEvent()
    data class OnPhoneNumberChanged(val phoneNumber: String) : ProfileEvent()
    data class OnPostcodeChanged(val postcode: String) : ProfileEvent()
    data class OnRegionChanged(val region: String) : ProfileEvent()
    data class OnEmailChanged(val email: String) : ProfileEvent()
    data class OnDialingCodeChanged(val dialingCode: String) : ProfileEvent()
}
