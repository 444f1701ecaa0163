/*
 * Adds an "Accept: application/json" header to outgoing requests that carry none; requests that
 * already set an Accept header pass through unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

object AcceptJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val headerString = request.headers["Accept"]

        if (headerString != null) {
            return chain.proceed(request)
        }

        val newReq = request
            .newBuilder()
            .header("Accept", "application/json")
            .build()

        return chain.proceed(newReq)
    }
}
