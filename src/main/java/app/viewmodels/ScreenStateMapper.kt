/*
 * Builds the SMS verification view state from its parts.
 */
package app.viewmodels

import app.ui.effects.NavEvent
import app.ui.error.UiError

class ScreenStateMapper {

    /**
     * debugVisible is derived rather than passed: any non-empty debugDetail makes it true.
     */
    operator fun invoke(
        isVerificationSuccessful: Boolean,
        description: String,
        debugDetail: String,
        uiError: UiError?,
        sideEffect: NavEvent?
    ): ProfileSmsVerificationViewModel.ProfileSmsVerificationViewState = ProfileSmsVerificationViewModel.ProfileSmsVerificationViewState(
        isVerificationSuccessful = isVerificationSuccessful,
        description = description,
        debugDetail = debugDetail,
        debugVisible = debugDetail.isNotEmpty(),
        uiError = uiError,
        sideEffect = sideEffect,
    )
}
