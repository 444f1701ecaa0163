package app.di

import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.error.UiErrorMapper
import app.viewmodels.PasswordChangeViewModel

class BaseUrlAndViewModelDefinition1(
    @JvmField val id: Int,
) : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any {
        // id 0 builds the base URL value and any other id builds a PasswordChangeViewModel;
        // parameters is ignored in both branches.
        when (id) {
            0 -> {
                // The flag is read, but the fixed base URL is always used.
                Aa.b_2.c(scope).getSharedPreferences("default_preferences", 0).getBoolean("custom_base_url_enabled", false)
                val tmp = dc.s_2.a_2()
                tmp.c(null, "https://api.sportsbook.example/")
                return tmp.a()
            }
            else -> {
                // Four dependencies, passed in the constructor's order.
                return PasswordChangeViewModel(scope.b(null, null, ProfileRepository::class) as ProfileRepository, scope.b(null, null, SessionModel::class) as SessionModel, scope.b(null, null, StringProvider::class) as StringProvider, scope.b(null, null, UiErrorMapper::class) as UiErrorMapper)
            }
        }
    }
}
