/*
 * Passes each request through unchanged, and when the response's "X-IW-ShowProductChanged" header
 * is exactly "1", sets biometricEnabledFlow to true. Any other value leaves the flow as it was.
 */
package app.network

import app.models.BiometricState
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.Response

internal class ShowProductChangedInterceptor(private val biometricState: BiometricState) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        val isProductSwitchSuggested = originalResponse.headers["X-IW-ShowProductChanged"] == "1"

        if (isProductSwitchSuggested) {
            biometricState.biometricEnabledFlow.update { true }
        }

        return originalResponse
    }
}
