/*
 * Serves three definitions keyed by variant. Variant 0 builds UserCredentialsModelImpl from the
 * manager bound under SecurityModules.encryptedPrefsQualifier and the SharedPreferences named
 * sharedPrefs. Variant 1 builds DebugSettingsViewModel. Any other value logs an incoming
 * promoteEvent call with its Int and LiveEventDto and returns Unit.
 */
package app.di

import android.content.SharedPreferences
import app.models.AppConfigSource
import app.encryptedprefs.EncryptedSharedPreferencesManager
import app.models.DebugInfoProvider
import app.models.UserCredentialsModelImpl
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.viewmodels.DebugSettingsViewModel
import com.belmenix.app.entities.dto.LiveEventDto
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import timber.log.Timber
import org.koin.android.ext.koin.androidContext

class SignalRModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as Scope
                // Both lookups are qualified, so they resolve only bindings registered under
                // exactly these qualifiers.
                UserCredentialsModelImpl(
                    scope.get(EncryptedSharedPreferencesManager::class, SecurityModules.encryptedPrefsQualifier, null) as EncryptedSharedPreferencesManager,
                    scope.get(SharedPreferences::class, named("sharedPrefs"), null) as SharedPreferences
                )
            }
            1 -> {
                val scope = p1 as Scope
                // The first argument comes from androidContext() on the scope, not from a typed lookup.
                DebugSettingsViewModel(
                    scope.androidContext(),
                    scope.get(SettingsModel::class, null, null) as SettingsModel,
                    scope.get(DebugInfoProvider::class, null, null) as DebugInfoProvider,
                    scope.get(AppConfigSource::class, null, null) as AppConfigSource,
                    scope.get(IpCountryApi::class, null, null) as IpCountryApi
                )
            }
            else -> {
                val log = Timber
                log.tag("SignalR/Method/In")
                // Each argument is formatted with %s, so its toString() appears in the debug line;
                // a wrong type fails its cast before anything is logged.
                log.d("%s(%s, %s)", "promoteEvent", p1 as Int, p2 as LiveEventDto)
                Unit
            }
        }
    }
}
