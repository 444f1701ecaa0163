package app.prompt

/**
 * Implementations suspend and return the prompt outcome as one of the BiometricResult cases.
 */
internal interface BiometricAuthenticator {
    suspend fun authenticate(uiModel: BiometricUIModel): BiometricResult
}
