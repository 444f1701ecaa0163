/*
 * Supplies OkHttp clients; each invoke builds a new client with default settings.
 */
package app.lifecycle

import okhttp3.OkHttpClient

class NetworkClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
