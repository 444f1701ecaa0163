/*
 * Fetches the profile through the SMS repository and routes the result into one of the view
 * model's states: a snackbar side effect, applied verification data, or a UI error. Loading is
 * switched off right after the fetch returns, before any branch runs. hasValidationErrors is
 * nullable, so the inner when handles true, false and null as three separate outcomes. A valid
 * response without verification data and a Resource.Error both lead to a UI error instead of a
 * snackbar.
 */
package app.viewmodels

import app.events.SmsEvent
import app.ui.effects.NavEvent
import app.ui.error.ErrorHandler
import app.ui.error.UiError
import app.ui.effects.ErrorMessageSource
import com.belmenix.app.R
import com.belmenix.app.entities.domain.SmsVerificationData
import com.belmenix.app.entities.domain.SmsVerificationResultData
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update

internal class RequestNewSmsCodeCoroutine(
    private val viewModel: ProfileSmsVerificationViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val result = smsRepository.fetchProfile()
            // Loading is cleared before branching, so every outcome, including errors, ends the
            // loading state.
            _isLoading.update { false }

            when (result) {
                is Resource.Success -> {
                    // A null flag is treated as an unusable response and shown as the generic
                    // error snackbar, like a failure.
                    when (result.data.hasValidationErrors) {
                        true -> {
                            // Only the first validation error is shown. If the flag is true but
                            // the list is empty, no side effect is posted.
                            if (result.data.errors.isNotEmpty()) {
                                result.data.errors.firstOrNull()?.let { error ->
                                    _sideEffect.update {
                                        NavEvent.ShowSnackBar(
                                            message = error.errorMessage,
                                            source = ErrorMessageSource.Generic
                                        )
                                    }
                                }
                            }
                        }
                        false -> {
                            val smsVerificationData = result.data.smsVerificationData
                            if (smsVerificationData != null) {
                                applySmsVerificationData(smsVerificationData)
                            } else {
                                // No verification data despite a valid response: show an error with a retry action
                                _uiError.update {
                                    // The retry action dispatches SmsEvent.RequestNewSmsCode,
                                    // which is the same request this coroutine serves.
                                    UiError.Generic(
                                        title = userRepository.getString(R.string.sms_verification_title),
                                        message = userRepository.getString(R.string.api_error_general),
                                        isAction = true,
                                        actionText = userRepository.getString(R.string.again),
                                        actionEvent = SmsEvent.RequestNewSmsCode
                                    )
                                }
                            }
                        }
                        null -> {
                            _sideEffect.update {
                                NavEvent.ShowSnackBar(
                                    message = userRepository.getString(R.string.api_error_general),
                                    source = ErrorMessageSource.Generic
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // ErrorHandler receives the error, resourceMapper and the _uiError state to
                    // write into, with RequestNewSmsCode as the retry event.
                    ErrorHandler.handle(
                        mapper = resourceMapper,
                        error = result,
                        retryEvent = SmsEvent.RequestNewSmsCode,
                        targetState = _uiError
                    )
                }
            }
        }
    }
}
