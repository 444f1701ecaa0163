package app.di

import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import app.viewmodels.BiometricAuthSettingsViewModel

class ApiClientDefinition(
    @JvmField val id: Int,
) : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any {
        when (id) {
            0 -> {
                // currentLanguage() is read once here, so these params keep the language that was
                // current when they were built.
                return ServiceInteractor.BaseUrlParams(scope.b(null, Ic.b_2("baseUrl"), dc.s_2::class) as dc.s_2, (scope.b(null, null, LanguageSource::class) as LanguageSource).currentLanguage())
            }
            else -> {
                return BiometricAuthSettingsViewModel(scope.b(null, null, SessionModel::class) as SessionModel)
            }
        }
    }
}
