/*
 * Koin definition switching on kind. 0 builds an InitialAppScreenModelImpl on the
 * applicationCoroutineScope with two dependencies resolved by type, registered in AppModules as
 * the AppStartHandler. Any other kind builds a LogoutViewModel from one resolved dependency.
 */
package app.di

import app.models.InitialAppScreenModelImpl
import app.viewmodels.LogoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ScopeDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(single: Scope, component: ParametersHolder): Any? = when (kind) {
        0 -> InitialAppScreenModelImpl(
            scope = single.get(named("applicationCoroutineScope")),
            dataSource = single.get(),
            resourceProvider = single.get()
        )

        else -> LogoutViewModel(
            authRepository = single.get()
        )
    }
}
