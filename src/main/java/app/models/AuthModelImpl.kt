/*
 * Handles sign-in and sign-out against the remote service and the local credentials store. Both
 * login and register call requestLogin, which maps the logon response, and on success both run
 * onLoginSuccess; only login also saves the credentials and options. Logout may first call the
 * server and emit any returned popover on the shared flow that sessionFlow exposes, and it then
 * clears the local config.
 */
package app.models

import android.content.Context
import com.braze.Braze
import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.PopOver
import com.belmenix.app.entities.domain.UserCredentials
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.UserLoginOptions
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.Login
import app.mapper.toLoginResponse
import app.mapper.toLogoutResponse
import app.mapper.unwrapLoginResponse
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AuthRepository
import app.models.interfaces.UserCredentialsRepository
import app.network.ServiceInteractor
import app.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow

class AuthModelImpl(
    private val remoteSource: ServiceInteractor,
    private val localStore: UserCredentialsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context
): AuthRepository {
    /**
     * Only forwards the worker flag to the local store; no network request is made here.
     */
    override suspend fun refreshSession(ranByWorker: Boolean) {
        localStore.saveConfig(ranByWorker)
    }

    /**
     * Built with no replay or buffer, so a popover emitted while nobody collects is dropped, and
     * emit waits until each active collector takes it.
     */
    private val popOverEvents = MutableSharedFlow<PopOver>()
    private val popOverFlow = popOverEvents

    override suspend fun login(username: String, password: String, stayLoggedIn: Boolean, biometricEnabled: Boolean): Resource<LoginResponse> = requestLogin(username, password).run {
        when(val response = unwrapLoginResponse()) {
            is LoginResponse.Success -> {
                // Credentials are saved only on Success, so a failed or incomplete login leaves
                // the stored credentials untouched.
                localStore.updateCredentials(
                    UserCredentialsConfig.Full(
                        UserCredentials(
                            username,
                            password
                        ),
                        UserLoginOptions(
                            stayLoggedIn,
                            biometricEnabled
                        )
                    )
                )

                onLoginSuccess(response)
            }

            is LoginResponse.RegistrationIncomplete, is LoginResponse.Failure -> Unit
        }

        // The Resource from requestLogin is returned unchanged; the when above only adds side
        // effects.
        this
    }

    /**
     * Returns the mutable flow itself, not a read-only view of it.
     */
    override fun sessionFlow(): MutableSharedFlow<PopOver> =
        popOverFlow

    /**
     * Sends the same logon request as login but never saves credentials or options.
     */
    override suspend fun register(username: String, password: String): Resource<LoginResponse> = requestLogin(username, password).run {
        when(val response = unwrapLoginResponse()) {
            is LoginResponse.Success -> onLoginSuccess(response)

            is LoginResponse.RegistrationIncomplete, is LoginResponse.Failure -> Unit
        }

        this
    }

    override suspend fun loadUserCredentials() = localStore.loadCredentialsConfig()

    // When localOnly is set, the server logout is skipped and only the stored session is cleared
    override suspend fun logout(localOnly: Boolean) {
        if (!localOnly) {
            val result = remoteSource.apiCall(null) { api, culture ->
                api.logoff(culture)
            }

            // A logoff error is ignored, and the local config is cleared below either way.
            if (result is Resource.Success) {
                result.data.toLogoutResponse().popover?.let {
                    popOverEvents.emit(it)
                }
            }
        }

        localStore.clearConfig()
    }

    /**
     * Errors from the call pass through as they are; a success whose mapping throws becomes
     * Resource.Error with ErrorType.Default and the exception as its cause.
     */
    suspend fun requestLogin(username: String, password: String): Resource<LoginResponse> =
        remoteSource.apiCall(null) { api, culture ->
            api.logon(culture, Login(username, password))
        }.run {
            when(this) {
                is Resource.Success -> {
                    try {
                        Resource.Success(data.toLoginResponse())
                    } catch (e: java.lang.Exception) {
                        Resource.Error(ErrorType.Default, cause = e)
                    }
                }

                is Resource.Error -> this
            }
        }

    fun onLoginSuccess(success: LoginResponse.Success) {
        analyticsTracker.trackAdjustEvent()

        // With a null customerId the Braze user is left unchanged; an id of 42 is passed as the
        // string "42".
        success.customerId?.let { id ->
            Logger.d("Set Braze customerId: $id")
            Braze.getInstance(context).changeUser(id.toString())
        }
    }
}
