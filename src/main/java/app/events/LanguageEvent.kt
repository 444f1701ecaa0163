package app.events

import com.belmenix.app.entities.domain.LanguageInfo

/**
 * [LanguageEvent] represents language-related events.
 *
 */
sealed class LanguageEvent : ScreenEvent() {
    /**
     * Triggered when the user selects a new language.
     *
     * @property languageInfo [LanguageInfo] - containing the new language selection
     */
    data class LanguageSelected(val languageInfo: LanguageInfo) : LanguageEvent()
}
