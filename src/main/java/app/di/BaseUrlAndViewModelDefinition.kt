/*
 * Builds either the REST base HttpUrl or a PasswordChangeViewModel from a Koin scope, chosen by
 * the constructor id; any id other than 0 gives the view model.
 */
package app.di

import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.error.UiErrorMapper
import app.viewmodels.PasswordChangeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import okhttp3.HttpUrl.Companion.toHttpUrl

class BaseUrlAndViewModelDefinition1(
    @JvmField val id: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        when (id) {
            0 -> {
                // With the custom URL enabled in the preferences (AppPreferences' store), its value is
                // used; otherwise the fixed base URL.
                val prefs = scope.androidApplication().getSharedPreferences("default_preferences", 0)
                val customEnabled = prefs.getBoolean("custom_base_url_enabled", false)
                // The elvis applies only when the flag is on. If the flag is on and no string is
                // stored, the fixed URL is used, and a stored string is ignored while the flag is
                // off. A stored value that is not a valid http or https URL makes toHttpUrl throw,
                // and that fails the resolution.
                val tmp = (if (customEnabled) prefs.getString("custom_base_url", null) ?: "https://api.sportsbook.example/" else "https://api.sportsbook.example/").toHttpUrl().newBuilder()
                return tmp.build()
            }
            else -> {
                return PasswordChangeViewModel(scope.get(ProfileRepository::class, null, null) as ProfileRepository, scope.get(SessionModel::class, null, null) as SessionModel, scope.get(StringProvider::class, null, null) as StringProvider, scope.get(UiErrorMapper::class, null, null) as UiErrorMapper)
            }
        }
    }
}
