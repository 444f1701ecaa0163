/*
 * Resolves dependencies from a Koin scope and builds one of two objects, chosen by the constructor
 * id: id 0 gives base-URL parameters, and any other id gives a BiometricAuthSettingsViewModel.
 */
package app.di

import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import app.viewmodels.BiometricAuthSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.HttpUrl

class ApiClientDefinition(
    @JvmField val id: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        when (id) {
            0 -> {
                // getLanguageCode() runs once here, so the params keep the language that was
                // current when they were created.
                return ServiceInteractor.BaseUrlParams(scope.get(HttpUrl::class, named("baseUrl"), null) as HttpUrl, (scope.get(LanguageSource::class, null, null) as LanguageSource).getLanguageCode())
            }
            else -> {
                return BiometricAuthSettingsViewModel(scope.get(SessionModel::class, null, null) as SessionModel)
            }
        }
    }
}
