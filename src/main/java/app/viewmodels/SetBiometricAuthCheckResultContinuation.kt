package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.models.interfaces.getUserCredentials
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun LoginViewModel.setBiometricAuthCheckResult(success: Boolean) {
    viewModelScope.launch {
        // A child launch lets the password update proceed without waiting for emit to return.
        launch { useBiometric.emit(success) }
        // On failure the current password is left as it is.
        if (success) {
            // Prefer the stored password; keep the current one when none is stored
            this@setBiometricAuthCheckResult.password.update { password ->
                sessionModel.getUserCredentials()?.password ?: password
            }
        }
    }
}
