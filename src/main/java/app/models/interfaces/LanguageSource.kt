/*
 * Models the language setting as a sealed LanguageSelection with three variants, each yielding a
 * LanguageInfo; setSelection accepts one of them.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.LanguageInfo

/**
 * Exposes the current language selection.
 */
interface LanguageSource {
    val languageInfo: LanguageInfo
    val isAutoDetect: Boolean
    fun getLanguageCode(): String
    val selection: LanguageSelection

    fun setSelection(cultureState: LanguageSelection)

    sealed class LanguageSelection {

        data object DefaultLanguageSelection : LanguageSelection() {
            /** Fallback language: English. */
            val defaultLanguage = LanguageInfo("English", "en", "en")
            override val languageInfo: LanguageInfo
                get() = defaultLanguage
        }

        data class UserLanguageSelection(override val languageInfo: LanguageInfo) : LanguageSelection()

        data class AutoLanguageSelection(
            override val languageInfo: LanguageInfo,
            val lastKnownDeviceLanguage: String?,
        ) : LanguageSelection()

        // Every variant supplies this: the default object through a getter over defaultLanguage,
        // the other two as constructor properties.
        abstract val languageInfo: LanguageInfo
    }
}
