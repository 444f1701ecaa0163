/*
 * Drives the SMS code step of a profile password change: confirming a code, requesting a new one
 * and showing the sent-code message. Five MutableStateFlows (loading, message, debug code, error
 * and navigation effect) are merged into one view state. dispatch sets loading and clears the
 * error at once, then repository calls launched in viewModelScope write the outcome. Failures
 * appear as a snack bar for validation problems, or as a UiError carrying a retry event built by
 * the error mapper. A navigation effect stays until a ClearEvent.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.SmsEvent
import app.events.UnsupportedEventException
import app.models.interfaces.ProfileRepository
import app.models.interfaces.StringProvider
import app.ui.effects.ErrorMessageSource
import app.util.InputValidationKey
import com.belmenix.app.R
import com.belmenix.app.entities.domain.SmsVerificationData
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.ui.effects.NavEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileSmsVerificationViewModel(
        private val smsRepository: ProfileRepository,
        private val stringProvider: StringProvider,
        private val resourceMapper: UiErrorMapper
) : ViewModel(), EventHandler {

    data class ProfileSmsVerificationViewState(
            val isLoading: Boolean = false,
            val description: String = "",
            val debugDescription: String = "",
            val showDebugDescription: Boolean = false,
            val uiError: UiError? = null,
            val sideEffectCommand: NavEvent? = null
    )

    /**
     * Each flow feeds one part of viewState and is written both from dispatch and from the
     * launched repository calls.
     */
    private val isLoading = MutableStateFlow(false)
    private val sideEffect = MutableStateFlow<NavEvent?>(null)
    private val uiError = MutableStateFlow<UiError?>(null)
    private val description = MutableStateFlow("")
    private val debugDescription = MutableStateFlow("")

    /**
     * stateIn needs a seed, so the first state is built from the flows' current values: not
     * loading, empty texts, no error and no effect. With Eagerly sharing, combine starts at
     * creation, and a change in any of the five flows rebuilds the whole state.
     */
    val viewState = combine(isLoading, description, debugDescription, uiError, sideEffect) { isLoading, description, debugDescription, uiError, sideEffect ->
        createViewState(isLoading, description, debugDescription, uiError, sideEffect)
    }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            createViewState(
                    isLoading.value,
                    description.value,
                    debugDescription.value,
                    uiError.value,
                    sideEffect.value
            )
    )

    /**
     * The debug flag is derived rather than stored. A debugDescription of "1234" shows it, while
     * an empty one hides it.
     */
    private fun createViewState(
            isLoading: Boolean,
            description: String,
            debugDescription: String,
            uiError: UiError?,
            sideEffectCommand: NavEvent?
    ) = ProfileSmsVerificationViewState(
            isLoading = isLoading,
            description = description,
            debugDescription = debugDescription,
            showDebugDescription = debugDescription.isNotEmpty(),
            uiError = uiError,
            sideEffectCommand = sideEffectCommand
    )

    override fun dispatch(event: ScreenEvent) {
        when (event) {

            is SmsEvent.UpdateSmsVerificationData -> {
                applySmsVerificationData(event.data)
            }

            is SmsEvent.ConfirmCode -> {
                // Set before launching so the UI shows loading at once; a retry leaves the error view.
                isLoading.value = true
                uiError.value = null
                viewModelScope.launch {
                    // Loading is turned off before the result is examined, so success and every
                    // kind of error all end it.
                    val resource = smsRepository.changePassword(event.smsCode)
                    isLoading.value = false
                    when (resource) {
                        is Resource.Success<*> -> {
                            // Success ends the step, and this effect stays set until the screen
                            // dispatches ClearEvent.
                            sideEffect.value = NavEvent.Finish(ClearEvent)
                        }
                        is Resource.Error -> {
                            // InputValidation errors show a snack bar here. Other error types
                            // go to the error mapper with a retry.
                            when (val errorType = resource.errorType) {
                                is ErrorType.InputValidation -> {
                                    // Only the SMS_CODE entry of the validation map is shown. If
                                    // there is none, for example when the server keyed its message
                                    // to another field, the local invalid-code text is used
                                    // instead.
                                    val errorMessage = errorType.errorMessageMap[InputValidationKey.SMS_CODE]
                                    sideEffect.value = NavEvent.ShowSnackBar(
                                            errorMessage ?: stringProvider.getString(R.string.error_SMSverificationdialogInvalidCode),
                                            ErrorMessageSource.Default
                                    )
                                }
                                else -> resourceMapper.handleError(resource, event, uiError)
                            }
                        }
                    }
                }
            }
            is SmsEvent.RequestNewSmsCode -> {
                isLoading.value = true
                uiError.value = null
                viewModelScope.launch {
                    requestNewSmsCode()
                }
            }
            is ClearEvent -> sideEffect.value = null

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Asks the server for a new SMS code (ProfileRepository.requestNewSmsCode, the API's
     * profile/resendcode) and shows the new code's message, or what went wrong. Loading ends on
     * every outcome.
     */
    private suspend fun requestNewSmsCode() {
        val result = smsRepository.requestNewSmsCode()
        isLoading.value = false
        // A Resource.Error goes to the mapper with RequestNewSmsCode as its retry event, so the
        // retry comes back to this method. A success branches on the nullable hasValidationErrors
        // as true, false or null.
        when (result) {
            is Resource.Success -> when (result.data.hasValidationErrors) {
                // Only the first error is shown. With an empty error list nothing appears,
                // although loading has already ended.
                true -> result.data.errors.firstOrNull()?.let { error ->
                    sideEffect.value = NavEvent.ShowSnackBar(error.errorMessage, ErrorMessageSource.Generic)
                }
                false -> {
                    val smsVerificationData = result.data.smsVerificationData
                    if (smsVerificationData != null) {
                        applySmsVerificationData(smsVerificationData)
                    } else {
                        // No verification data despite a valid response: an error with a retry.
                        uiError.value = UiError.Generic(
                            title = stringProvider.getString(R.string.sms_verification_title),
                            description = stringProvider.getString(R.string.api_error_general),
                            hasButton = true,
                            buttonActionTitle = stringProvider.getString(R.string.again),
                            actionEvent = SmsEvent.RequestNewSmsCode,
                        )
                    }
                }
                // No validation flag at all: a generic snackbar without retry.
                null -> sideEffect.value =
                    NavEvent.ShowSnackBar(stringProvider.getString(R.string.api_error_general), ErrorMessageSource.Generic)
            }
            is Resource.Error -> resourceMapper.handleError(result, SmsEvent.RequestNewSmsCode, uiError)
        }
    }

    /**
     * Both texts are replaced together. A null generatedCode becomes an empty string, which clears
     * a debug code left from an earlier send and hides it.
     */
    private fun applySmsVerificationData(data: SmsVerificationData) {
        description.value = data.codeSentMessage
        debugDescription.value = data.generatedCode ?: ""
    }

}
