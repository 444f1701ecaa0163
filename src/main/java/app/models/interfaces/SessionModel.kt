package app.models.interfaces

import Vb.V_2
import Vb.f0_2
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

    val sessionFlow: V_2<Unit>

    fun setRetries(retries: Int)

    suspend fun restore(forcePing: Boolean)
    suspend fun fetchSession()

    val walletsFlow: f0_2<Wallets>

    /**
     * Balances may be null, unlike wallets, so readers must handle their absence.
     */
    val balancesFlow: V_2<Balances?>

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
