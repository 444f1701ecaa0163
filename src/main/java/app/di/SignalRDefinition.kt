/*
 * Builds either the SignalR base HttpUrl, from the preferences or a fixed default, or a
 * MainViewModel, chosen by the constructor id; any id other than 0 gives the view model.
 */
package app.di

import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.network.ServiceInteractor
import app.viewmodels.MainViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import okhttp3.HttpUrl.Companion.toHttpUrl

class SignalRDefinition1(
    @JvmField val id: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        when (id) {
            0 -> {
                // With the custom URL enabled in the preferences (AppPreferences' store), its value is
                // used; otherwise the fixed SignalR base URL.
                val prefs = scope.androidApplication().getSharedPreferences("default_preferences", 0)
                val customEnabled = prefs.getBoolean("custom_signalr_base_url_enabled", false)
                // The stored URL is used only when the flag is true and a string is stored;
                // otherwise the fixed URL is used. A stored string that is not a valid http or
                // https URL makes toHttpUrl throw.
                val tmp = (if (customEnabled) prefs.getString("custom_signalr_base_url", null) ?: "https://sr5.realtime.example" else "https://sr5.realtime.example").toHttpUrl().newBuilder()
                return tmp.build()
            }
            else -> {
                // The BaseUrlParams argument is of the type built by ApiClientDefinition's id 0
                // branch.
                return MainViewModel(scope.get(SettingsModel::class, null, null) as SettingsModel, scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker, scope.get(ServiceInteractor.BaseUrlParams::class, null, null) as ServiceInteractor.BaseUrlParams, scope.get(IpCountryApi::class, null, null) as IpCountryApi, scope.get(AppStartHandler::class, null, null) as AppStartHandler)
            }
        }
    }
}
