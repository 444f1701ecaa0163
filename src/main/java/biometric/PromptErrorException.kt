package biometric

/** The biometric prompt ended with an error ([androidx.biometric.BiometricPrompt.ERROR_CANCELED] ...). */
class PromptErrorException(
    val errorCode: Int,
    val errorMessage: CharSequence,
) : Exception(errorMessage.toString())
