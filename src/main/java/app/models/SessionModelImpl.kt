/*
 * Keeps the current IwSession in a state flow and changes it through login, auto-login, session
 * refresh, logout and a slots exclusion call, beside two fetches that format last-session figures
 * using the current session. Every login result passes through handleLoginResponse, which replaces
 * the session and emits on loginEvents. setRefreshing runs getSession through updateJob and then
 * either logs out, tries auto-login with stored credentials, or adopts the server session.
 * updateSession clears the page, balance and local stores before resetting to an unauthorized
 * session, and balances and wallets are written only while authenticated.
 */
package app.models

import app.cache.BalanceCache
import app.cache.PageCache
import app.coroutines.SynchronizedCoroutine
import app.logging.Logger
import app.mapper.SessionMapper.toIwSession
import app.mapper.unwrapLoginResponse
import app.models.interfaces.AuthRepository
import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import format.formatAccountBalance
import com.belmenix.app.entities.domain.Balances
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LastTransactionsInfoSpain
import com.belmenix.app.entities.domain.LastTransactionsInfoSweden
import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.Wallets
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.isAutoLoginEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.max

class SessionModelImpl(
    private val sessionApi: AuthRepository,
    private val resourceFetcher: ServiceInteractor,
    private val localStore: AppConfigSource,
    private val pageCache: PageCache,
    private val balanceCache: BalanceCache,
) : SessionModel {

    /**
     * Wraps the getSession call so setRefreshing reaches the server through one
     * SynchronizedCoroutine on the IO dispatcher; the Unit argument carries no data.
     */
    private val updateJob = SynchronizedCoroutine(
        scope = CoroutineScope(Dispatchers.IO),
        block = { _: Unit -> resourceFetcher.apiCall(null) { api, culture -> api.getSession(culture) } }
    )

    /**
     * Starts unauthorized and is the single holder of session state; walletsFlow and the session
     * property both expose it.
     */
    private val sessionState = MutableStateFlow(IwSession.generateUnauthorizedSessionValue())

    /**
     * Has no replay, so a token emitted by validateToken reaches only collectors of balancesFlow
     * that are active at that moment.
     */
    private val messageEvents = MutableSharedFlow<String?>()

    /**
     * Emits once per successful login handled in handleLoginResponse and is exposed as
     * sessionFlow.
     */
    private val loginEvents = MutableSharedFlow<Unit>()

    override suspend fun restore(force: Boolean) = sessionApi.refreshSession(force)

    override suspend fun authenticate(
        loginName: String,
        password: String,
        autoLogin: Boolean,
        remember: Boolean
    ): Resource<*> {
        val response = sessionApi.login(loginName, password, autoLogin, remember)
        // Updates state before returning, so callers reading session after this call see the
        // logged-in session on success.
        handleLoginResponse(response)
        return response
    }

    /**
     * On success, money fields are formatted with the session read at the time of the call; errors
     * are logged and passed through unchanged.
     */
    override suspend fun fetchBalances(): Resource<LastTransactionsInfoSweden> = resourceFetcher.apiCall(null) { api, culture -> api.getSwedenLastSession(culture) }.let { response ->
        when (response) {
            is Resource.Success -> {
                val dto = response.data
                val session = this.session
                // excludedUntil is kept only while isExcluded is true, so a date sent with
                // isExcluded false becomes null.
                Resource.Success(
                    LastTransactionsInfoSweden(
                        lastLoginDateTime = dto.lastLogin,
                        accumulatedLosses12Months = dto.accumulatedLosses12Months.formatAccountBalance(session),
                        dailyLimit = dto.dailyLimit.formatAccountBalance(session),
                        weeklyLimit = dto.weeklyLimit.formatAccountBalance(session),
                        monthlyLimit = dto.monthlyLimit.formatAccountBalance(session),
                        isExcluded = dto.isExcluded,
                        isPermanentExclusion = dto.isPermanentExclusion,
                        excludedUntil = dto.excludedUntil?.takeIf { dto.isExcluded }
                    )
                )
            }
            is Resource.Error -> {
                Logger.error("error getting last transactions. $response")
                response
            }
        }
    }

    override fun setBalances(value: Balances) {
        // Ignored while unauthorized, so balances cannot be attached to a logged-out session.
        if (sessionState.value.isAuthenticated) sessionState.update { it.copy(balances = value) }
    }

    override var session: IwSession
        get() = sessionState.value
        set(value) {
            sessionState.value = value
    }

    override suspend fun fetchWallets(): Resource<*> = sessionApi.loadUserCredentials().let {
        // Credentials are used only for a Full config whose options enable auto-login; any other
        // config yields Error(ErrorType.Default) with no network call.
        val credentials = (it as? UserCredentialsConfig.Full)?.takeIf { c -> c.options.autoLoginEnabled }?.credentials
        if (credentials == null) Resource.Error(
            ErrorType.Default
        )
        else sessionApi.register(
            credentials.username,
            credentials.password
        ).also { response -> handleLoginResponse(response) }
    }

    override suspend fun fetchSession() = resourceFetcher.apiCall(null) { api, culture -> api.getSpainLastSession(culture) }.let { response ->
        when (response) {
            is Resource.Success -> {
                val dto = response.data
                // Read once so every formatted sum uses the same session even if the state changes
                // while the result is built.
                val session = this.session
                Resource.Success(
                    LastTransactionsInfoSpain(
                        lastLogOnDateTime = dto.lastLogOn,
                        sumSportsDebit = dto.sumSportsDebit.formatAccountBalance(session),
                        sumSportsCredit = dto.sumSportsCredit.formatAccountBalance(session),
                        sumCasinoDebit = dto.sumCasinoDebit.formatAccountBalance(session),
                        sumCasinoCredit = dto.sumCasinoCredit.formatAccountBalance(session),
                        sumLiveCasinoDebit = dto.sumLiveCasinoDebit.formatAccountBalance(session),
                        sumLiveCasinoCredit = dto.sumLiveCasinoCredit.formatAccountBalance(session),
                        sumDebit = dto.sumDebit.formatAccountBalance(session),
                        sumCredit = dto.sumCredit.formatAccountBalance(session)
                    )
                )
            }
            is Resource.Error -> {
                Logger.error("error getting last transactions. $response")
                response
            }
        }
    }

    override suspend fun updateSession(requestToken: Boolean): Resource<*> {
        Logger.info("Logout in session model, is authenticated: ${sessionState.value.isAuthenticated}", true)
        // Returns Success(true) both when already unauthorized and after a full logout, so callers
        // cannot tell the two apart.
        if (!sessionState.value.isAuthenticated) return Resource.Success(true)
        sessionApi.logout(requestToken)

        // Stores are cleared before the state reset, so observers of the unauthorized session do
        // not find old page or balance data.
        pageCache.clear()
        balanceCache.clear()
        localStore.clear()
        sessionState.value = IwSession.generateUnauthorizedSessionValue()

        return Resource.Success(true)
    }

    override suspend fun clearSession() {
        resourceFetcher.apiCall(null) { api, culture -> api.doSlotsExclusion(culture) }
            .also {
                if (it is Resource.Success) it.data.let { data ->
                    Logger.info("Activate 24 hours Account Exclusion $data")
                    // Only returnType 1 logs the user out; any other value is only logged.
                    when (data.returnType) {
                        1 -> {
                            Logger.info("Account exclusion success - update sessions and logout user")
                            updateSession(true)
                        }
                    }
                }
                if (it is Resource.Error) Logger.error("Failed to activate 24hours casino exclusion $it")
            }
    }

    override fun clearCache() {
        // Runs a refresh with homeShown false, so no auto-login is tried; a failure is only
        // logged.
        GlobalScope.launch {
            setRefreshing(false).let {
                if (it is Resource.Error) Logger.error("Failed to update session $it in fire and forget.")
            }
        }
    }

    override fun setStatus(value: Int) {
        // Replaces only jalveDorBetCount and keeps the other session fields.
        sessionState.update { it.copy(jalveDorBetCount = value) }
    }

    override val walletsFlow: StateFlow<IwSession> get() = sessionState

    override suspend fun getUserCredentialsConfig() = sessionApi.loadUserCredentials()

    override fun setWallets(value: Wallets) {
        if (sessionState.value.isAuthenticated) sessionState.update {
            it.copy(wallets = value)
        }
    }

    /**
     * Carries the tokens passed to validateToken, not session balances.
     */
    override val balancesFlow get() = messageEvents

    override suspend fun validateToken(token: String?) {
        messageEvents.emit(token)
    }

    override fun notifyChanged() {
        // Decrements openBets but never below zero: 3 becomes 2, and 0 stays 0.
        sessionState.update { it.copy(openBets = max(0, it.openBets - 1)) }
    }

    override suspend fun setRefreshing(homeShown: Boolean): Resource<*> {
        return updateJob.execute(Unit).let {
            when (it) {
                is Resource.Success -> {
                    val session = it.data
                    Logger.info("Session update was successful. $session")
                    val success = when {
                        // A server-side logout resets local state and turns a successful call into
                        // an error with code 401 and the server's logout message.
                        session.userDidLogout -> {
                            updateSession(true)
                            Resource.Error(ErrorType.Default, errorMessage = session.logoutMessage, errorCode = 401)
                        }
                        !session.isAuthenticated -> {
                            val shouldAutologin =
                                homeShown && sessionApi.loadUserCredentials().isAutoLoginEnabled()
                            when {
                                shouldAutologin -> {
                                    fetchWallets().let {
                                        // fetchWallets returns Error when no credentials qualify,
                                        // which falls through to the logout branch below.
                                        if (it is Resource.Success && it.data is LoginResponse.Success) {
                                            val userSession =
                                                (it.data as LoginResponse.Success).userSession
                                            // Writes the same userSession that handleLoginResponse
                                            // already stored inside fetchWallets.
                                            sessionState.value = userSession
                                            Resource.Success(userSession.isAuthenticated)
                                        }
                                        else {
                                            // updateSession resets to an unauthorized session only
                                            // if the local one was authenticated; the line after
                                            // it then overwrites state with the server's session.
                                            updateSession(true)
                                            sessionState.value = session.toIwSession()
                                            Resource.Success(false)
                                        }
                                    }
                                }
                                else -> {
                                    updateSession(true)
                                    sessionState.value = session.toIwSession()
                                    Resource.Success(false)
                                }
                            }
                        }
                        else -> {
                            // Both sessions are authenticated, so the server copy replaces the
                            // local one and the call reports true.
                            sessionState.value = session.toIwSession()
                            Resource.Success(true)
                        }
                    }
                    success
                }
                is Resource.Error -> {
                    // Network errors leave sessionState untouched.
                    Logger.error("Error updating session. $it")
                    it
                }
            }
        }
    }

    override val sessionFlow get() = loginEvents

    override fun setRetries(value: Int) {
        // Adds value to openBets with no lower bound: setRetries(2) on 3 gives 5, and a negative
        // value can push it below zero.
        sessionState.update { it.copy(openBets = it.openBets + value) }
    }

    private suspend fun handleLoginResponse(response: Resource<LoginResponse>) = response.unwrapLoginResponse().let {
        when (it) {
            is LoginResponse.Success -> {
                // Replaces the whole session rather than copying fields; Failure and
                // RegistrationIncomplete leave state and loginEvents unchanged.
                sessionState.update { _ -> it.userSession }
                loginEvents.emit(Unit)
            }

            is LoginResponse.Failure,
            is LoginResponse.RegistrationIncomplete -> {
                //no-op
            }
        }
    }
}
