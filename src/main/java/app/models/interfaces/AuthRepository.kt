package app.models.interfaces

import Vb.V_2

interface AuthRepository {

    suspend fun requestToken(force: Boolean)

    suspend fun login(username: String, password: String, rememberMe: Boolean, biometric: Boolean)

    /**
     * The type argument is Unit, so only the event itself carries meaning, not a value.
     */
    fun sessionFlow(): V_2<Unit>

    suspend fun refreshSession(force: Boolean)

    suspend fun register(username: String, password: String)

    suspend fun logout()
}
