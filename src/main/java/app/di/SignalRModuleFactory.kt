package app.di

import android.content.SharedPreferences
import app.config.AppConfigSource
import app.encryptedprefs.EncryptedSharedPreferencesManager
import app.models.DebugInfoProvider
import app.models.UserCredentialsModelImpl
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.viewmodels.DebugSettingsViewModel
import com.belmenix.app.entities.dto.LiveEventDto

class SignalRModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as Kc.a_2
                // Both stores are qualified: the encrypted one by
                // SecurityModules.encryptedPrefsQualifier, the plain one by "sharedPrefs".
                UserCredentialsModelImpl(
                    scope.b(null, SecurityModules.encryptedPrefsQualifier, EncryptedSharedPreferencesManager::class) as EncryptedSharedPreferencesManager,
                    scope.b(null, Ic.b_2("sharedPrefs"), SharedPreferences::class) as SharedPreferences
                )
            }
            1 -> {
                val scope = p1 as Kc.a_2
                // The first argument comes from Aa.b_2.d on the scope, not from a typed lookup.
                DebugSettingsViewModel(
                    Aa.b_2.d(scope),
                    scope.b(null, null, SettingsModel::class) as SettingsModel,
                    scope.b(null, null, DebugInfoProvider::class) as DebugInfoProvider,
                    scope.b(null, null, AppConfigSource::class) as AppConfigSource,
                    scope.b(null, null, IpCountryApi::class) as IpCountryApi
                )
            }
            else -> {
                val log = Uc.a_2.a
                // Logs the incoming promoteEvent call and returns Unit.
                log.h("SignalR/Method/In")
                // With p1 = 7 this renders as "promoteEvent(7, …)". A non-Int p1 or
                // non-LiveEventDto p2 throws.
                log.e("%s(%s, %s)", "promoteEvent", p1 as Int, p2 as LiveEventDto)
                Unit
            }
        }
    }
}
