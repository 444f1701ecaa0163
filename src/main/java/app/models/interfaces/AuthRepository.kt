package app.models.interfaces

import kotlinx.coroutines.flow.MutableSharedFlow

interface AuthRepository {

    suspend fun requestToken(force: Boolean)

    suspend fun login(username: String, password: String, rememberMe: Boolean, biometric: Boolean)

    /**
     * The type argument is Unit, so only the event itself carries meaning, not a value.
     */
    fun sessionFlow(): MutableSharedFlow<Unit>

    suspend fun refreshSession(force: Boolean)

    suspend fun register(username: String, password: String)

    suspend fun logout()
}
