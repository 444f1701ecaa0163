package app.prompt

/**
 * What [createHandler] found on the device: a handler that can authenticate, or why none can.
 */
internal sealed class HandlerResult {
    class Available(val handler: BiometricAuthenticator) : HandlerResult()

    class Unavailable(val reason: Reason) : HandlerResult()

    /** NONE_ENROLLED: the hardware is there but nothing is enrolled; CANNOT_USED: every other failure. */
    enum class Reason {
        NONE_ENROLLED,
        CANNOT_USED,
    }
}
