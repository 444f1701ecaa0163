package app.models.interfaces

interface CodeVerifier {
    /**
     * The code and rcCode are always passed together in one call.
     */
    suspend fun verifyCode(code: String, rcCode: String)
}
