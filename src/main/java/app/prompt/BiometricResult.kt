/*
 * Holds the outcome of a biometric prompt. Success is a single object, while Cancelled and Failed
 * carry an error code and a message, and their toString prints both.
 */
package app.prompt

public sealed class BiometricResult {
    public class Cancelled constructor (
        val errorCode: Int = 10001,
        val errorMessage: CharSequence = "",
    ) : BiometricResult() {
        override fun toString(): String {
            return "Cancelled, ErrorCode: $errorCode, ErrorMessage: $errorMessage"
        }
    }
    public object Success : BiometricResult() {
        override fun toString(): String {
            return "Success"
        }
    }
    /**
     * Unlike Cancelled, whose defaults let any caller build one, Failed can only be constructed
     * within this module.
     */
    public class Failed internal constructor (
        val errorCode: Int,
        val errorMessage: CharSequence,
    ) : BiometricResult() {
        override fun toString(): String {
            return "Failed ErrorCode: $errorCode, ErrorMessage: $errorMessage"
        }
    }
}
