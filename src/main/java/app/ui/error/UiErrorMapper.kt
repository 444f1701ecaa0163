package app.ui.error

import app.events.ScreenEvent
import app.models.interfaces.StringProvider
import com.belmenix.app.R
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Turns a failed request into the [UiError] that a screen shows.
 *
 * A maintenance answer becomes [UiError.ServerMaintenance]. Any other error becomes
 * [UiError.Generic] with the server's title and message where the answer carried them, and the
 * generic texts otherwise; when the caller gives the event that repeats the request, the error
 * offers a button that sends it.
 */
class UiErrorMapper(private val stringProvider: StringProvider) {

    fun toUiError(errorResource: Resource.Error, userRequest: ScreenEvent? = null): UiError {
        if (errorResource.errorType is ErrorType.Maintenance) return UiError.ServerMaintenance
        val errorData = errorResource.errorData
        return UiError.Generic(
            title = errorData?.title ?: stringProvider.getString(R.string.error_title),
            description = errorData?.message
                ?: errorData?.errorMessage
                ?: stringProvider.getString(R.string.generic_error),
            hasButton = userRequest != null,
            buttonActionTitle = errorData?.buttonText.orEmpty(),
            actionEvent = userRequest,
        )
    }

    /**
     * Places the error mapped from [errorResource] in [onUiError]. A cancelled request shows
     * nothing, since it was stopped on purpose.
     */
    fun handleError(
        errorResource: Resource.Error,
        userRequest: ScreenEvent? = null,
        onUiError: MutableStateFlow<UiError?>,
    ) {
        if (errorResource.errorType is ErrorType.Cancelled) return
        onUiError.value = toUiError(errorResource, userRequest)
    }
}
