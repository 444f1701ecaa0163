/*
 * Retries requests to the configured API host after a 401 by handling the failure under one shared
 * lock. A "SessionLimitExceeded" reason updates the session model and passes it the server's error
 * message. Any other 401 posts the stored credentials to the logon endpoint on a separate client.
 * A 2xx login clears the session cache, switches the Braze user and repeats the original request
 * on the same chain. Every other outcome returns the original 401 response to the caller.
 */
package app.network

import timber.log.Timber
import android.content.Context
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.getUserCredentials
import app.util.JsonUtils2 as JsonUtils
import com.braze.Braze
import com.belmenix.app.entities.domain.Login
import com.belmenix.app.entities.domain.UserCredentials
import com.belmenix.app.entities.dto.ErrorDto
import com.belmenix.app.entities.dto.LoginResponseDto
import java.net.HttpURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AuthenticationInterceptor(
    private val client: OkHttpClient,
    private val settings: LanguageSource,
    private val baseUrl: HttpUrl,
    private val context: Context,
) : Interceptor, KoinComponent {

    /**
     * Resolved from Koin on first use; SYNCHRONIZED mode makes concurrent first accesses share one
     * instance.
     */
    private val sessionHolder: Lazy<SessionModel> =
        inject<SessionModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Only one thread at a time runs the 401 handling below; threads that hit a 401 meanwhile wait
     * here and then run their own handling in turn.
     */
    private val lock: Any = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        // When the base URL is https, only https requests qualify, so an http request to the same
        // host passes through untouched; an http base URL accepts either scheme.
        val isAccessAuthorized =
            if (baseUrl.isHttps) originalRequest.url.isHttps else true

        if (originalRequest.url.host != baseUrl.host || !isAccessAuthorized) {
            return chain.proceed(originalRequest)
        }

        var originalResponse = chain.proceed(originalRequest)
        Timber.d("Intercepted originalRequest URL: ${originalRequest.url} $originalResponse")

        // Only 401 triggers handling; 403 and every other code, success or not, is returned as it
        // came.
        if (originalResponse.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
            Timber.i("Authorized request success (${originalRequest.url})")
            return originalResponse
        }

        synchronized(lock) {
            Timber.d("Original request failed with 401 (${originalRequest.url})")
            // The reason is compared as an exact string, so any other value or a missing header
            // takes the re-login branch.
            val unauthorizedReason = originalResponse.headers["x-iw-unauthorizedreason"]

            when {
                unauthorizedReason == "SessionLimitExceeded" -> {
                    Timber.d("Skipped re-login - SessionLimitExceeded")

                    // runBlocking holds the OkHttp thread, and the lock, until the suspend session
                    // calls finish.
                    runBlocking {
                        sessionHolder.value.updateSession(true)

                        // errorDto is nullable, so validateToken may receive null.
                        val errorDto =
                            JsonUtils.fromJson<ErrorDto>(
                                ErrorDto::class.java,
                                originalResponse.body?.string()
                            )

                        sessionHolder.value.validateToken(errorDto?.errorMessage)
                    }

                    // No re-login is attempted here; the 401 response itself goes back to the
                    // caller.
                    Timber.d("Logged out returning $originalResponse")
                }

                else -> {
                    // A null result means no credentials are stored, and the 401 is returned
                    // unchanged.
                    val loggedInUser: UserCredentials? =
                        runBlocking(EmptyCoroutineContext) {
                            sessionHolder.value.getUserCredentials()
                        }

                    when (loggedInUser) {
                        null -> Timber.d("No relogin possible. No relogin Data stored")

                        else -> {
                            Timber.d("Login Data present. Try relogin")
                            // relogin returns either the response of the repeated request or this
                            // same 401.
                            originalResponse =
                                relogin(loggedInUser, originalRequest, originalResponse, chain)
                        }
                    }
                }
            }
        }

        return originalResponse
    }

    private fun relogin(
        loggedInUser: UserCredentials,
        request: Request,
        response: Response,
        chain: Interceptor.Chain,
    ): Response {
        // If serialization yields null, the logon call is still sent, with an empty JSON body.
        val serializedRequest = JsonUtils.toJson(
            Login(userName = loggedInUser.username, password = loggedInUser.password)
        )

        val serializedBody: RequestBody =
            (serializedRequest ?: "").toRequestBody("application/json".toMediaType())

        val responseRepublish: Response = client.newCall(
            Request.Builder()
                .url(
                    "${baseUrl.toString()}/{culture}/account/logon".replace(
                        "/{culture}",
                        settings.getLanguageCode()
                    )
                )
                .addHeader("Accept", "application/json")
                .post(body = serializedBody)
                .build()
        ).execute()

        Timber.d("ReLoginRespone code: ${responseRepublish.code}")

        // Codes are grouped by hundreds: 204 gives 2, 401 gives 4, and 500 gives 5, which lands in
        // the else branch.
        return when (responseRepublish.code / 100) {
            2 -> { //Retry original request
                // The whole login body is copied into a Buffer and decoded as UTF-8; with no body
                // the buffer stays empty.
                val jsonResponse = JsonUtils.fromJson<LoginResponseDto>(
                    LoginResponseDto::class.java,
                    Buffer().apply {
                        responseRepublish.body?.source()?.readAll(this)
                    }.readUtf8()
                )
                // The failed response is closed before the request is repeated; if closing throws
                // IllegalStateException, the trace is printed and the retry still runs.
                try {
                    //close response from the first failed request if possible
                    response.close()
                    onReloginSuccess(jsonResponse, request, chain)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    onReloginSuccess(jsonResponse, request, chain)
                }
            }

            // On a 4xx or any non-2xx login, the login response is closed and the original 401 is
            // handed back.
            4 -> {
                Timber.d("Relogin Failed")
                responseRepublish.close()
                response
            }

            else -> {
                responseRepublish.close()
                response
            }
        }
    }

    private fun onReloginSuccess(
        jsonResponse: LoginResponseDto?,
        request: Request,
        chain: Interceptor.Chain,
    ): Response {
        // Success
        Timber.d("Relogin Success, update session")
        // The session cache is cleared before the request is repeated, so later reads reflect the
        // new login.
        sessionHolder.value.clearCache()

        // Without accountData the Braze user stays as it was; otherwise customerId is turned into
        // a string for changeUser.
        jsonResponse?.accountData?.let {
            it.customerId.toString().also { customerId ->
                Timber.d("Set Braze customerId: $customerId")
                Braze.getInstance(context).changeUser(customerId)
            }
        }
        // The original, unchanged request is sent again through the same chain.
        return chain.proceed(request)
    }
}
