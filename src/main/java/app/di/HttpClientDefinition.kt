/*
 * Builds the main OkHttpClient for kind 0, which AppModules registers as httpClient. It uses the
 * shared cookie jar, pooled connections, 15-second timeouts and four application interceptors. Any
 * other kind builds a SlotsViewModel.
 */
package app.di

import app.network.AcceptJsonInterceptor
import app.network.AuthenticationInterceptor
import app.network.HeaderInterceptor
import app.network.ShowProductChangedInterceptor
import app.viewmodels.SlotsViewModel
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class HttpClientDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(single: Scope, parametersHolder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                val builder = OkHttpClient.Builder().apply {
                    cookieJar(single.get<CookieJar>())
                    // Keeps up to 10 idle connections, each closed after one minute unused.
                    connectionPool(ConnectionPool(10, 1, TimeUnit.MINUTES))
                    connectTimeout(15, TimeUnit.SECONDS)
                    readTimeout(15, TimeUnit.SECONDS)
                    // Application interceptors run in insertion order on requests and in reverse
                    // order on responses. Here that is the Accept header, then the configured
                    // headers, then authentication, with ShowProductChangedInterceptor appended
                    // last below.
                    interceptors().run {
                        add(AcceptJsonInterceptor)
                        add(
                            element = HeaderInterceptor(
                                headerConfiguration = single.get<IwHttpHeaderConfiguration>()
                            )
                        )
                        // Uses the separately registered authClient, because asking for httpClient
                        // here would make this definition depend on itself.
                        add(
                            element = AuthenticationInterceptor(
                                client = single.get(named("authClient")),
                                settings = single.get(),
                                baseUrl = single.get(named("baseUrl")),
                                context = single.androidContext()
                            )
                        )
                    }
                }

                // Although it is added after the apply block, it still goes to the end of the same
                // interceptor list, so it sees each response first.
                builder.interceptors().run {
                    add(
                        element = ShowProductChangedInterceptor(
                            biometricState = single.get()
                        )
                    )
                }

                builder.build()
            }

            else -> SlotsViewModel(single.get(named("baseUrl")), single.get(), single.get())
        }
    }
}
