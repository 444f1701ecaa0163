/*
 * Runs Retrofit calls and turns each result into a Resource. apiCall gives the caller's block the
 * API and the current language code. Successes become Resource.Success, and those made with a key
 * are cached. Non-2xx responses become Resource.Error, with parsed details for 401, 403 and 503.
 * Thrown exceptions become typed errors. A keyed call whose result is already cached returns it
 * without running the block.
 */
package app.network

import timber.log.Timber
import app.api.BelmenixApi
import app.models.interfaces.LanguageSource
import app.models.interfaces.SettingsModel
import app.util.JsonUtils2 as JsonUtils
import com.belmenix.app.entities.domain.ErrorResponse
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.ErrorDto
import com.belmenix.app.entities.dto.MaintenanceDto
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import okhttp3.HttpUrl
import retrofit2.HttpException
import retrofit2.Response

class ServiceInteractor(
    private val api: BelmenixApi,
    private val baseUrl: HttpUrl,
    private val cultureProvider: LanguageSource,
    settings: SettingsModel,
) {
    /**
     * Only successes are stored, and nothing in this class removes entries, so a key keeps its
     * first success for the life of the instance.
     */
    private val cache = ConcurrentHashMap<CacheKey, Resource.Success<*>>()
    private val timeOutApiRequests: Boolean

    init {
        timeOutApiRequests = settings.isReady
    }

    /**
     * As a data class, keys compare by value, so every CacheKey() with the default "AppConfig"
     * refers to the same cache entry.
     */
    data class CacheKey(val key: String = "AppConfig")

    data class BaseUrlParams(val baseUrl: HttpUrl, val culture: String)

    suspend fun <T> apiCall(
        requestKey: CacheKey? = null,
        block: suspend (api: BelmenixApi, culture: String) -> Response<T>,
    ): Resource<T> {
        /**
         * nextInt(3) yields 0, 1 or 2. The simulated exception is thrown inside the try, so it
         * comes back as ErrorType.Timeout rather than escaping.
         */
        return try {
            // The debug settings' time-out switch (read once, at start): a third of the calls time out.
            if (timeOutApiRequests && Random.nextInt(3) == 0) {
                throw SocketTimeoutException("Simulate socket timeout exception in debug mode.")
            }

            // 401 and 403 bodies are read as ErrorDto; when parsing gives null, errorData stays
            // null.
            fun toErrorResource(requestResult: Response<T>): Resource.Error {
                return requestResult.run {
                    val code = code()

                    when (code) {
                        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                            val error: ErrorDto? = JsonUtils.fromJson(
                                ErrorDto::class.java,
                                errorBody()?.string()
                            )

                            Resource.Error(
                                errorType = ErrorType.Http(code),
                                errorCode = code,
                                errorData = error?.let {
                                    ErrorResponse(
                                        error.reason,
                                        error.title,
                                        error.message,
                                        error.location,
                                        error.buttonText,
                                        error.isSessionTimeout,
                                        error.errorMessage
                                    )
                                }
                            )
                        }

                        // A 503 becomes Maintenance only when the body parses with isMaintenance
                        // true; any other 503 is Default with code 503.
                        HttpURLConnection.HTTP_UNAVAILABLE -> {
                            val maintenance =
                                JsonUtils.fromJson(
                                    MaintenanceDto::class.java,
                                    errorBody()?.string()
                                )

                            when {
                                maintenance?.isMaintenance == true -> Resource.Error(
                                    errorType = ErrorType.Maintenance,
                                    errorCode = code
                                )

                                else -> Resource.Error(
                                    errorType = ErrorType.Default,
                                    errorCode = code
                                )
                            }
                        }

                        else -> {
                            Resource.Error(
                                errorType = ErrorType.Default,
                                errorCode = code
                            )
                        }
                    }
                }
            }

            fun toSuccessResource(requestResult: Response<T>): Resource.Success<T> {
                // A successful response with no body, such as a 204, throws here and is caught
                // below as a Default error. Only a non-null body is cached.
                return Resource.Success<T>(data = requestResult.body()!!).also {
                    when (requestKey) {
                        null -> Unit
                        else -> cache[requestKey] = it
                    }
                }
            }

            // The cached value is checked before any network call and cast without a check to
            // whatever T the caller asks for.
            when (requestKey) {
                null -> Unit
                else -> if (cache.containsKey(requestKey)) return cache[requestKey] as Resource<T>
            }

            // The language code is read on every call, so a language change applies to the next
            // request.
            val requestResult = block(api, cultureProvider.getLanguageCode())

            when {
                requestResult.isSuccessful -> {
                    toSuccessResource(requestResult = requestResult)
                }

                else -> {
                    Timber.w("Api request failed: errorCode ${requestResult.code()}")
                    toErrorResource(requestResult = requestResult)
                }
            }
        } catch (e: Exception) {
            // Coroutine cancellation is also caught here, since Kotlin's CancellationException on
            // the JVM is this same type, and it is returned as Cancelled instead of propagating.
            Resource.Error(
                errorType = when (e) {
                    is HttpException -> ErrorType.Http(code = e.code())
                    is SocketTimeoutException -> ErrorType.Timeout
                    is CancellationException -> ErrorType.Cancelled

                    else -> ErrorType.Default
                },
                cause = e,
                errorMessage = e.message
            )
        }
    }

    /**
     * The language code is read at call time, not cached.
     */
    fun createBaseUrlParams(): BaseUrlParams {
        return BaseUrlParams(baseUrl = baseUrl, culture = cultureProvider.getLanguageCode())
    }
}
