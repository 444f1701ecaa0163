package app.viewmodels

import kotlinx.coroutines.flow.update

/**
 * Sets the loading flag and activates the 24-hour account exclusion (SessionModel.clearSession
 * runs it).
 */
suspend fun settingsAccount24HourExclusionCoroutine(viewModel: SettingsViewModel) {
    viewModel.isLoading.update { true }
    // The flag is set first so loading shows while the exclusion request runs.
    viewModel.sessionRepository.clearSession()
}
