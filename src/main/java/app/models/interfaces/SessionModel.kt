package app.models.interfaces

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.belmenix.app.entities.domain.Balances
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LastTransactionsInfoSpain
import com.belmenix.app.entities.domain.LastTransactionsInfoSweden
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.Wallets

/**
 * Model interface for session retrieval and update logic.
 */
interface SessionModel {

    fun setStatus(updateToken: Int)

    suspend fun updateSession(sessionUpdate: Boolean): Resource<*>

    suspend fun clearSession()
    fun clearCache()

    /** Authenticates the user with provided credentials. */
    suspend fun authenticate(username: String, password: String, remember: Boolean, biometric: Boolean): Resource<*>

    val sessionFlow: MutableSharedFlow<Unit>

    fun setRetries(retries: Int)

    suspend fun restore(forcePing: Boolean)
    suspend fun fetchSession(): Resource<LastTransactionsInfoSpain>

    val walletsFlow: StateFlow<IwSession>

    /**
     * The messages of automatic logouts (null when the server gave none).
     */
    val balancesFlow: SharedFlow<String?>

    /** Retrieves the stored user credentials config. */
    suspend fun getUserCredentialsConfig(): UserCredentialsConfig?

    suspend fun setRefreshing(homeShown: Boolean): Resource<*>

    suspend fun validateToken(token: String?)

    /**
     * Setting it takes effect asynchronously.
     */
    var session: IwSession

    fun setWallets(wallets: Wallets)

    /**
     * Ignored while unauthenticated.
     */
    fun setBalances(balances: Balances)

    suspend fun fetchWallets(): Resource<*>

    suspend fun fetchBalances(): Resource<LastTransactionsInfoSweden>

    fun notifyChanged()
}
