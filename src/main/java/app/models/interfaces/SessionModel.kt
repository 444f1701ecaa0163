package app.models.interfaces

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.belmenix.app.entities.domain.Balances
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.Wallets

/**
 * Model interface for session retrieval and update logic.
 */
interface SessionModel {

    fun setStatus(updateToken: Int)

    suspend fun updateSession(sessionUpdate: Boolean)

    suspend fun clearSession()
    fun clearCache()

    /** Authenticates the user with provided credentials. */
    suspend fun authenticate(username: String, password: String, remember: Boolean, biometric: Boolean)

    val sessionFlow: MutableSharedFlow<Unit>

    fun setRetries(retries: Int)

    suspend fun restore(forcePing: Boolean)
    suspend fun fetchSession()

    val walletsFlow: MutableStateFlow<Wallets>

    /**
     * Balances may be null, unlike wallets, so readers must handle their absence.
     */
    val balancesFlow: MutableSharedFlow<Balances?>

    /** Retrieves the stored user credentials config. */
    suspend fun getUserCredentialsConfig(): UserCredentialsConfig?

    suspend fun refreshing(value: Boolean)

    suspend fun validateToken(token: String)

    /**
     * This is mutable and nullable, so callers must handle having no current session.
     */
    var session: IwSession?

    fun setWallets(wallets: Wallets?)

    /**
     * This accepts null, which matches the nullable balancesFlow above.
     */
    fun setBalances(balances: Balances?)

    suspend fun fetchWallets()

    suspend fun fetchBalances()

    fun notifyChanged()
}
