package app.di

import app.models.interfaces.CodeVerifier
import app.models.interfaces.LanguageSource
import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.error.UiErrorMapper
import app.viewmodels.UserDataViewModel

class EventHubDefinition1(@JvmField val id: Int) : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any = when (id) {
        0 -> {
            // Starts from the "signalrBaseUrl"-qualified dc.s_2, so the hub address follows that
            // base.
            val tmp = (scope.b(null, Ic.b_2("signalrBaseUrl"), dc.s_2::class) as dc.s_2).f()
            // 11 equals the length of "lbfeventHub"; keep the two in step if the name changes.
            tmp.d("lbfeventHub", 0, 11, false, false)
            tmp.a()
        }

        else -> UserDataViewModel(
            scope.b(null, null, ProfileRepository::class) as ProfileRepository,
            scope.b(null, null, SessionModel::class) as SessionModel,
            scope.b(null, null, LanguageSource::class) as LanguageSource,
            scope.b(null, null, CodeVerifier::class) as CodeVerifier,
            scope.b(null, null, StringProvider::class) as StringProvider,
            scope.b(null, null, UiErrorMapper::class) as UiErrorMapper
        )
    }
}
