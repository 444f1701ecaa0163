/*
 * Koin definition switching on kind. 0 returns what v2.a_2.a produces from the application and a
 * builder made from it. Any other value returns a SplashViewModel built from the scope, using the
 * baseUrl and appVersionInfo qualifiers.
 */
package app.di

import app.viewmodels.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ApplicationDefinition(
    private val kind: Int
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (kind) {
        0 -> {
            val application = scope.androidApplication()
            val builder = v2.b_2.a_2(scope.androidApplication())
            builder.b()
            v2.a_2.a(application, builder.a())
        }

        else -> SplashViewModel(
            ipCountryApi = scope.get(),
            sessionModel = scope.get(),
            baseUrl = scope.get(named("baseUrl")),
            versionInfo = scope.get(named("appVersionInfo"))
        )
    }
}
