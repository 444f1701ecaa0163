package app.events

/**
 * Sealed class representing events related to login functionality.
 */
sealed class LoginEvent : ScreenEvent() {

    /**
     * Event triggered when user clicks on forgot credentials button.
     */
    data object OnForgotCredentialsClicked : LoginEvent()

    /**
     * Event triggered when user clicks on registration button.
     */
    data object OnRegistrationClicked : LoginEvent()

    /**
     * Event triggered when stay logged in setting changed
     *
     * @property stayLoggedIn [Boolean] representing current setting value.
     */
    data class OnStayLoggedInChanged(val stayLoggedIn: Boolean) : LoginEvent()

    /**
     * Event triggered when login button clicked.
     */
    data object LoginUser : LoginEvent()

    /**
     * Event triggered when username changed.
     *
     * @property username [String] representing text typed into the username field.
     */
    data class OnUsernameChanged(val username: String) : LoginEvent()

    /**
     * Event triggered when password changed.
     *
     * @property password [String] representing text typed into the password field.
     */
    data class OnPasswordChanged(val password: String) : LoginEvent()

    /**
     * Event triggered when use biometric flag changed.
     *
     * @property useBiometric [Boolean] representing current biometric settings.
     */
    data class OnUseBiometricChanged(val useBiometric: Boolean) : LoginEvent()

    /**
     * Event triggered when user biometric availability changed
     *
     * @property available [Boolean] representing current biometric availability of the user.
     */
    data class OnUserBiometricAvailabilityChanged(val available: Boolean) : LoginEvent()

    /**
     * Event triggered when result for biometric auth check is received
     *
     * @property success [Boolean] flag indicating whether biometric check was successful or not.
     */
    data class OnBiometricAuthCheckResult(val success: Boolean) : LoginEvent()
}
