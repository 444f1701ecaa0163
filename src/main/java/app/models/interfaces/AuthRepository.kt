package app.models.interfaces

import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.PopOver
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.MutableSharedFlow

interface AuthRepository {

    suspend fun login(username: String, password: String, rememberMe: Boolean, biometric: Boolean): Resource<LoginResponse>

    /**
     * The popovers that the server sends with a logout.
     */
    fun sessionFlow(): MutableSharedFlow<PopOver>

    suspend fun refreshSession(force: Boolean)

    suspend fun register(username: String, password: String): Resource<LoginResponse>

    /** The stored credentials config, or null when none is stored. */
    suspend fun loadUserCredentials(): UserCredentialsConfig?

    /** With localOnly the server is not told; the stored password is dropped either way. */
    suspend fun logout(localOnly: Boolean)
}
