package app.viewmodels

import app.events.ScreenEvent2
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update

/**
 * Fetches the available languages, keeping the loading flag set while the request runs.
 * Errors are shown with a reload action.
 */
suspend fun loadAvailableLanguages(viewModel: LanguageSelectionViewModel) {
    viewModel.isLoading.update { true }
    val result = viewModel.ipCountryApi.loadLanguages()
    // The flag is cleared before the result is checked, so it resets on both success and error.
    viewModel.isLoading.update { false }

    when (result) {
        is Resource.Success -> viewModel.availableLanguages.update { result.data }
        is Resource.Error -> handleResourceError(
            viewModel.uiErrorMapper,
            result,
            ScreenEvent2.ReloadData,
            viewModel.uiError
        )
    }
}
