/*
 * Keeps each field of the password-change form in its own mutable state flow and merges them with
 * the session flow into a single screen state, which is shared eagerly in the view model scope.
 * Form events arrive through dispatch, which writes the matching input flow. On save, the
 * passwords are trimmed, and only when a date of birth and all three passwords are present does
 * the profile repository get called in a coroutine. A success clears the password fields and field
 * errors and posts a success snackbar as a side effect. Input-validation errors become per-field
 * messages, other errors go to the UI error mapper, and a ClearEvent resets the side effect once
 * the UI has shown it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.FormEvent
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import app.logging.Logger
import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.effects.ErrorMessageSource
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.util.InputValidationKey
import app.util.PasswordRules
import com.belmenix.app.R
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate

class PasswordChangeViewModel(
    private val repository: ProfileRepository,
    private val sessionRepository: SessionModel,
    private val resourceProvider: StringProvider,
    private val errorHandler: UiErrorMapper
) : ViewModel(), EventHandler {

    /**
     * The default isLoading of true differs from the backing flow's initial false, and it only
     * shows until the combined flow first emits.
     */
    data class PasswordChangeScreenState(
        val isLoading: Boolean = true,
        val dateOfBirth: LocalDate? = null,
        val password: String = "",
        val newPassword: String = "",
        val newPasswordConfirmation: String = "",
        val saveButtonEnabled: Boolean = false,
        val changePasswordErrorState: PasswordChangeErrorData = PasswordChangeErrorData(),
        val uiError: UiError? = null,
        val session: IwSession = IwSession.generateUnauthorizedSessionValue(),
        val sideEffect: NavEvent? = null,
    )

    /**
     * A null message means the field has no error; messages come from the repository's
     * input-validation error map.
     */
    data class PasswordChangeErrorData(
        val errorDateOfBirth: String? = null,
        val errorPassword: String? = null,
        val errorPasswordNew: String? = null,
        val errorPasswordNewConfirmation: String? = null,
    )

    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    /**
     * Holds a single pending navigation or snackbar event, which stays set until a ClearEvent
     * resets it to null, so a newer event replaces an unshown one.
     */
    private val sideEffect: MutableStateFlow<NavEvent?> = MutableStateFlow(value = null)
    private val dateOfBirth: MutableStateFlow<LocalDate?> = MutableStateFlow(value = null)
    private val password: MutableStateFlow<String> = MutableStateFlow(value = "")
    private val newPassword: MutableStateFlow<String> = MutableStateFlow(value = "")
    private val newPasswordConfirmation: MutableStateFlow<String> =
        MutableStateFlow(value = "")
    private val changePasswordErrorState: MutableStateFlow<PasswordChangeErrorData> =
        MutableStateFlow(value = PasswordChangeErrorData())
    private val uiError: MutableStateFlow<UiError?> = MutableStateFlow(value = null)

    /**
     * Combine emits nothing until every source, including this session flow, has emitted at least
     * once.
     */
    private val session: Flow<IwSession> = sessionRepository.walletsFlow

    /**
     * Eager sharing starts collecting at construction, so input changes are reflected before the
     * UI subscribes; the default state stands until the first combined emission.
     */
    val screenState = createPasswordChangeScreenStateFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, PasswordChangeScreenState())

    /**
     * This combine overload passes the nine latest values as an untyped array, so each index and
     * cast below must follow the argument order. Save is enabled only when all three passwords
     * pass validatePassword and the new password equals its confirmation, so a current password of
     * "abc" keeps it disabled however valid the new ones are.
     */
    private fun createPasswordChangeScreenStateFlow(): Flow<PasswordChangeScreenState> =
        combine(
            isLoading,
            dateOfBirth,
            password,
            newPassword,
            newPasswordConfirmation,
            changePasswordErrorState,
            uiError,
            session,
            sideEffect
        ) { values ->
            PasswordChangeScreenState(
                isLoading = values[0] as Boolean,
                dateOfBirth = values[1] as LocalDate?,
                password = values[2] as String,
                newPassword = values[3] as String,
                newPasswordConfirmation = values[4] as String,
                saveButtonEnabled = validatePassword(values[2] as String) &&
                        validatePassword(values[3] as String) &&
                        validatePassword(values[4] as String) &&
                        values[3] == values[4],
                changePasswordErrorState = values[5] as PasswordChangeErrorData,
                uiError = values[6] as UiError?,
                session = values[7] as IwSession,
                sideEffect = values[8] as NavEvent?,
            )
        }

    /**
     * Collects a key for every failed rule and passes only when none failed, so the returned
     * Boolean alone says valid or not. The password must match the numbers and characters patterns
     * and must not match the invalid-characters pattern.
     */
    private fun validatePassword(password: String): Boolean {
        val stateList = mutableListOf<InputValidationKey>()

        // Length must be 8 to 19 inclusive: lengths 8 and 19 pass, while 7 and 20 fail.
        if (password.length < 8 || password.length > 19) {
            stateList.add(InputValidationKey.PASSWORD_RULE_LENGTH)
        }
        if (!PasswordRules.numbers.containsMatchIn(password)) {
            stateList.add(InputValidationKey.PASSWORD_RULE_NUM_COUNT)
        }
        if (!PasswordRules.characters.containsMatchIn(password)) {
            stateList.add(InputValidationKey.PASSWORD_RULE_CHAR_COUNT)
        }
        if (PasswordRules.invalidCharacters.containsMatchIn(password)) {
            stateList.add(InputValidationKey.PASSWORD_RULE_INVALID_CHAR)
        }

        return stateList.isEmpty()
    }

    /**
     * Each input event overwrites its flow, which recomputes the screen state and the save-button
     * flag. Any event type not handled here throws UnsupportedEventException.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is FormEvent.NewPasswordInput -> newPassword.value = event.password
            is FormEvent.PasswordInput -> password.value = event.password
            is FormEvent.ConfirmPasswordInput -> newPasswordConfirmation.value = event.password
            is FormEvent.DateSelected -> dateOfBirth.value = event.date

            is FormEvent.Save -> {
                // The values are read before launching, so edits made while the request runs do
                // not change what is sent. The passwords are sent trimmed, so "  secret1 " goes
                // out as "secret1".
                val mDateOfBirth = dateOfBirth.value
                val mPassword = password.value.trim()
                val mNewPassword = newPassword.value.trim()
                val mNewPasswordConfirmation = newPasswordConfirmation.value.trim()

                // If the date of birth or any password is missing, Save does nothing: no field
                // error or message is set.
                if (mDateOfBirth != null &&
                    !mPassword.isBlank() &&
                    !mNewPassword.isBlank() &&
                    !mNewPasswordConfirmation.isBlank()
                ) {
                    // Because the request runs in viewModelScope, it is cancelled when the view
                    // model is cleared.
                    viewModelScope.launch {
                        val result = repository.updateProfile(
                            mDateOfBirth,
                            mPassword,
                            mNewPassword,
                            mNewPasswordConfirmation
                        )

                        Logger.debug("Result: $result")
                        when (result) {
                            is Resource.Success<*> -> {
                                // The success payload is cast directly to String and shown as the
                                // snackbar text.
                                val data = result.data as String
                                // The password fields are cleared after success, while the
                                // selected date of birth is kept.
                                password.value = ""
                                newPassword.value = ""
                                newPasswordConfirmation.value = ""
                                changePasswordErrorState.value = PasswordChangeErrorData()
                                sideEffect.value =
                                    NavEvent.ShowSnackBar(data, ErrorMessageSource.Success)
                            }

                            is Resource.Error ->
                                when (val errorType = result.errorType) {
                                    is ErrorType.InputValidation -> {
                                        // Errors are collected into a fresh state, replacing earlier ones
                                        var errorData = PasswordChangeErrorData()
                                        // Each key fills one field. The three date-of-birth keys
                                        // share one field, so if several are present, the one
                                        // iterated last wins.
                                        for (key in errorType.errorMessageMap.keys) {
                                            Logger.debug("Handling key: $key")
                                            val errorMessage = errorType.errorMessageMap[key]
                                            when (key) {
                                                InputValidationKey.PASSWORD ->
                                                    errorData = errorData.copy(
                                                        errorPassword = errorMessage
                                                    )

                                                InputValidationKey.DATE_OF_BIRTH_EMPTY,
                                                InputValidationKey.DATE_OF_BIRTH_FROM_FUTURE,
                                                InputValidationKey.DATE_OF_BIRTH_TOO_LONG_AGO ->
                                                    errorData = errorData.copy(
                                                        errorDateOfBirth = errorMessage
                                                    )

                                                InputValidationKey.PASSWORD_NEW ->
                                                    errorData = errorData.copy(
                                                        errorPasswordNew = errorMessage
                                                    )

                                                InputValidationKey.PASSWORD_NEW_MATCH ->
                                                    errorData = errorData.copy(
                                                        errorPasswordNewConfirmation = errorMessage
                                                    )

                                                else -> {
                                                    // Unrecognised keys raise a snackbar at once,
                                                    // falling back to the generic error string when the
                                                    // message is null. With several such keys, only the
                                                    // last one remains, because sideEffect holds a
                                                    // single value.
                                                    sideEffect.value = NavEvent.ShowSnackBar(
                                                        errorMessage ?: resourceProvider.getString(R.string.an_error_occurred),
                                                        ErrorMessageSource.Error
                                                    )
                                                    // The message is still shown even though the key is
                                                    // only logged as unexpected.
                                                    Logger.warn("Invalid error type: $key")
                                                }
                                            }
                                        }
                                        // Field errors are published once after the loop, so the
                                        // UI gets every message together and any earlier field
                                        // errors are dropped.
                                        changePasswordErrorState.value = errorData
                                    }

                                    else -> errorHandler.handleError(result, onUiError = uiError)
                                }
                        }
                    }
                }
            }

            is ClearEvent -> sideEffect.value = null
            else -> throw UnsupportedEventException(event)
        }
    }
}
