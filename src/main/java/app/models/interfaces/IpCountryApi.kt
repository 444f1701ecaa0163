package app.models.interfaces

import com.belmenix.app.entities.domain.AppConfig
import com.belmenix.app.entities.domain.LanguageInfo
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app configuration (with the country of the user's IP address) and the app's language: loads
 * both from the server and keeps the app's locale in step with the chosen or detected language.
 */
interface IpCountryApi {
    /** The last loaded app configuration, or null before the first load. */
    val language: MutableStateFlow<AppConfig?>

    /** Loads the app configuration and publishes it in [language]. */
    suspend fun loadAppConfig(): Resource<AppConfig>

    /** Checks the language against the server's list and applies the resulting locale. */
    suspend fun updateLanguage(trigger: UpdateTrigger): UpdateResult

    /** The languages the server offers. */
    suspend fun loadLanguages(): Resource<List<LanguageInfo>>

    /** What asked for a language check. */
    enum class UpdateTrigger {
        ACTIVITY_ON_CREATE,
        LIFECYCLE_LISTENER,
    }

    /** The outcome of a language check. */
    sealed class UpdateResult {
        /** The check was not needed. */
        data object Skipped : UpdateResult()

        /** The stored language stays. */
        data class Current(val languageInfo: LanguageInfo) : UpdateResult()

        /** A language matching the device was found. */
        data class Available(val languageInfo: LanguageInfo) : UpdateResult()

        /** The chosen language is no longer offered; [newLanguage] replaces [oldLanguage]. */
        data class Changed(val newLanguage: LanguageInfo, val oldLanguage: LanguageInfo) : UpdateResult()

        /** No language could be resolved; the current one stays. */
        data class Unresolved(val languageInfo: LanguageInfo, val debugMessage: String?) : UpdateResult()
    }
}
