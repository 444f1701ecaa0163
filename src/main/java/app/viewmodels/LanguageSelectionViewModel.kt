package app.viewmodels

import app.events.UnsupportedEventException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.EventHandler
import app.events.LanguageEvent
import app.events.ScreenEvent
import app.events.ScreenEvent2
import app.models.interfaces.IpCountryApi
import app.models.interfaces.LanguageSource
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.LanguageInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the language selection screen.
 * Handles loading available languages and saving the user selection.
 */
class LanguageSelectionViewModel(
    private val languageSource: LanguageSource,
    internal val ipCountryApi: IpCountryApi,
    internal val uiErrorMapper: UiErrorMapper,
) : ViewModel(), EventHandler {

    /**
     * Immutable state data class for the language selection screen
     */
    data class LanguageSelectionViewState(
        /**
         * Whether the available languages are loading
         */
        val isLoading: Boolean = false,

        /**
         * Currently selected language
         */
        val selectedLanguage: LanguageInfo? = null,

        /**
         * List of available languages to choose from
         */
        val availableLanguages: List<LanguageInfo> = emptyList(),

        /**
         * UI error if loading failed
         */
        val uiError: UiError? = null
    )


    /**
     * Each of these four flows feeds viewState, so every update produces a new combined state.
     */
    internal val isLoading : MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val selectedLanguage: MutableStateFlow<LanguageInfo?> = MutableStateFlow(null)
    internal val availableLanguages: MutableStateFlow<List<LanguageInfo>> = MutableStateFlow(emptyList())
    internal val uiError: MutableStateFlow<UiError?> = MutableStateFlow(null)

    /**
     * View state exposed for the UI to observe.
     * Combines all state flows into a single state object.
     */
    val viewState: StateFlow<LanguageSelectionViewState> = combine(
        isLoading,
        selectedLanguage,
        availableLanguages,
        uiError
    ) { isLoading, selectedLanguage, availableLanguages, uiError ->
        LanguageSelectionStateCombiner.combine(isLoading, selectedLanguage, availableLanguages, uiError)
    }.stateIn(
        scope = viewModelScope,
        initialValue = LanguageSelectionViewState(),
        started = SharingStarted.Eagerly
    )

    /**
     * The current language is read synchronously, while the language list loads in the background.
     */
    init {
        selectedLanguage.update { languageSource.languageInfo }
        viewModelScope.launch { loadAvailableLanguages(this@LanguageSelectionViewModel) }
    }

    /**
     * Any event not handled here throws UnsupportedEventException.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is LanguageEvent.LanguageSelected -> {
                //Customer selects a new language
                languageSource.setSelection(
                    cultureState = LanguageSource.LanguageSelection.UserLanguageSelection(
                        event.languageInfo)
                )
                // Reads the language back from languageSource instead of using event.languageInfo,
                // so the state shows what languageSource actually stored.
                selectedLanguage.update { languageSource.languageInfo }
            }
            is ScreenEvent2.ReloadData -> {
                // Every ReloadData starts a new load; loads already running are not cancelled.
                viewModelScope.launch { loadAvailableLanguages(this@LanguageSelectionViewModel) }
            }
            else -> throw UnsupportedEventException(event)
        }
    }


}
