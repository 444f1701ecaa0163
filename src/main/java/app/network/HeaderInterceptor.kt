/*
 * Applies a fixed set of configured headers to every request, logging each one, then passes the
 * rebuilt request down the chain.
 */
package app.network

import timber.log.Timber
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val headerConfiguration: IwHttpHeaderConfiguration,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        Timber.i("Intercept: ${originalRequest.url} - ${originalRequest.method}")

        val requestWithHeaders = originalRequest.newBuilder()

        headerConfiguration.headers.forEach { header ->
            Timber.i("Intercept: Add Header ${header.key}: ${header.value}")

            // Every existing value with that name is removed first, so a request carrying "X-A: 1"
            // with X-A=2 configured leaves with only "X-A: 2".
            requestWithHeaders.removeHeader(header.key)
            requestWithHeaders.addHeader(name = header.key, value = header.value)
        }

        return chain.proceed(requestWithHeaders.build())
    }
}
