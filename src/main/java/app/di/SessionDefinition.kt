/*
 * Koin definition switching on kind. 0 builds a LanguageModelImpl from three dependencies resolved
 * by type, which AppModules registers as the IpCountryApi singleton. Any other kind builds a
 * LifecycleEventViewModel from one.
 */
package app.di

import app.models.LanguageModelImpl
import app.viewmodels.LifecycleEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        single: Scope,
        parametersHolder: ParametersHolder
    ): Any? = when (kind) {
        0 -> LanguageModelImpl(
            api = single.get(),
            localeSource = single.get(),
            cultureState = single.get()
        )

        else -> LifecycleEventViewModel(
            session = single.get()
        )
    }
}
