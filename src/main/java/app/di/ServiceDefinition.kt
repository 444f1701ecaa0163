package app.di

import app.network.ServiceInteractor
import app.viewmodels.AlraDorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * With kind 0 this yields a ServiceInteractor. Any other kind yields a AlraDorViewModel.
 * Dependencies are resolved from the given scope.
 */
class ServiceDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(single: Scope, parametersHolder: ParametersHolder): Any? = when (kind) {
        0 -> ServiceInteractor(
            api = single.get(),
            baseUrl = single.get(named("baseUrl")),
            cultureProvider = single.get(),
            settings = single.get()
        )

        else -> AlraDorViewModel(
            repository = single.get()
        )
    }
}
