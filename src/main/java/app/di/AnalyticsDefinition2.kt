/*
 * Koin definition whose result depends on kind: 0 builds an Analytics and calls start() before
 * returning it. Any other value builds a LoginViewModel from the baseUrl-qualified value and three
 * dependencies resolved by type from the scope.
 */
package app.di

import app.analytics.Analytics
import app.viewmodels.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AnalyticsDefinition2(private val kind: Int) :
    (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                Analytics().apply {
                    start()
                }
            }

            else -> LoginViewModel(
                scope.get(named("baseUrl")),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
