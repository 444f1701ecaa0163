/*
 * Builds the Retrofit service on the httpClient OkHttpClient, which carries HttpClientDefinition's
 * interceptors; AppModules registers kind 0 as the BelmenixApi singleton.
 */
package app.di

import app.api.BelmenixApi
import app.viewmodels.RecentTransactionsViewModel
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * With kind 0 this builds the Retrofit BelmenixApi. Any other kind builds a
 * RecentTransactionsViewModel.
 */
class BelmenixApiDefinition(private val kind: Int) :
    (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                val httpClient: OkHttpClient = scope.get(named("httpClient"))
                val baseUrl: HttpUrl = scope.get(named("baseUrl"))
                // Retrofit rejects a base URL whose path does not end in a slash. The Jackson
                // converter reuses the container's ObjectMapper, so request and response bodies
                // follow its settings.
                Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create(scope.get<ObjectMapper>()))
                    .build()
                    .create(BelmenixApi::class.java)
            }

            else -> RecentTransactionsViewModel(
                scope.get(named("baseUrl")),
                scope.get(),
                scope.get()
            )
        }
    }
}
