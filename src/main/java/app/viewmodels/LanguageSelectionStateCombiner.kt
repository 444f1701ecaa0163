/*
 * Builds a LanguageSelectionViewState from the four values that LanguageSelectionViewModel
 * combines, passing each through unchanged by name. Because the function is inline, it is expanded
 * at each call site.
 */
package app.viewmodels

import app.ui.error.UiError
import com.belmenix.app.entities.domain.LanguageInfo

object LanguageSelectionStateCombiner {
    inline fun combine(
        isLoading: Boolean,
        selectedLanguage: LanguageInfo?,
        availableLanguages: List<LanguageInfo>,
        uiError: UiError?
    ) : LanguageSelectionViewModel.LanguageSelectionViewState {
        return LanguageSelectionViewModel.LanguageSelectionViewState(
            isLoading = isLoading,
            selectedLanguage = selectedLanguage,
            availableLanguages = availableLanguages,
            uiError = uiError
        )
    }
}
