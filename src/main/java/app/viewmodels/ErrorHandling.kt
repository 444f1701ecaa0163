package app.viewmodels

import app.events.ScreenEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the error of a failed load in [uiError], with [refreshEventForError] as its retry. */
internal fun handleDataSourceError(
    errorHandler: UiErrorMapper,
    errorInfo: Resource.Error,
    uiError: MutableStateFlow<UiError?>,
    refreshEventForError: ScreenEvent,
) = errorHandler.handleError(errorInfo, refreshEventForError, uiError)

/** Shows the error of a failed load in [uiError], with [retryEvent] as its retry. */
internal fun handleResourceError(
    errorHandler: UiErrorMapper,
    error: Resource.Error,
    retryEvent: ScreenEvent,
    uiError: MutableStateFlow<UiError?>,
) = errorHandler.handleError(error, retryEvent, uiError)
