/*
 * Builds either an OkHttpClient or a WebViewModel, chosen by the constructor id; any id other than
 * 0 gives the view model, which is built from request parameters.
 */
package app.di

import app.models.interfaces.SessionModel
import app.network.HeaderInterceptor
import app.viewmodels.WebViewModel
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import com.belmenix.app.nav.params.concrete.WebScreenParam
import java.util.concurrent.TimeUnit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import okhttp3.CookieJar
import okhttp3.OkHttpClient

class WebScreenDefinition(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        // id 0 builds the OkHttpClient, with connect and read timeouts of 15 seconds and a HeaderInterceptor
        // added to its interceptors.
        0 -> OkHttpClient.Builder().apply {
            cookieJar(scope.get(CookieJar::class, null, null) as CookieJar)
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
            // Adding to interceptors() makes HeaderInterceptor an application interceptor, applied
            // to each call made with this client.
            this.interceptors().add(
                HeaderInterceptor(
                    scope.get(IwHttpHeaderConfiguration::class, null, null) as IwHttpHeaderConfiguration
                )
            )
        }.build()

        else -> {
            // The caller must pass the Boolean first and the WebScreenParam second. The boxed
            // java.lang.Boolean class matches the runtime type of a Kotlin Boolean parameter.
            val flag = parameters.elementAt(0, java.lang.Boolean::class) as Boolean
            val param = parameters.elementAt(1, WebScreenParam::class) as WebScreenParam
            WebViewModel(
                scope.get(SessionModel::class, null, null) as SessionModel,
                param,
                flag
            )
        }
    }
}
