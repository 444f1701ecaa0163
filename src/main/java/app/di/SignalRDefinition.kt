package app.di

import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.network.ServiceInteractor
import app.viewmodels.MainViewModel

class SignalRDefinition1(
    @JvmField val id: Int,
) : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any {
        // id 0 builds the SignalR base URL value; any other id builds MainViewModel.
        when (id) {
            0 -> {
                // The flag is read, but the fixed SignalR base URL is always used.
                Aa.b_2.c(scope).getSharedPreferences("default_preferences", 0).getBoolean("custom_signalr_base_url_enabled", false)
                val tmp = dc.s_2.a_2()
                tmp.c(null, "https://sr5.realtime.example")
                return tmp.a()
            }
            else -> {
                // Five dependencies in constructor order; parameters is not used here.
                return MainViewModel(scope.b(null, null, SettingsModel::class) as SettingsModel, scope.b(null, null, AnalyticsTracker::class) as AnalyticsTracker, scope.b(null, null, ServiceInteractor.BaseUrlParams::class) as ServiceInteractor.BaseUrlParams, scope.b(null, null, IpCountryApi::class) as IpCountryApi, scope.b(null, null, AppStartHandler::class) as AppStartHandler)
            }
        }
    }
}
