/*
 * Removes only the biometric password entry from the encrypted preferences, so other saved login
 * values stay in place.
 */
package app.models

import androidx.core.content.edit
import app.encryptedprefs.EncryptedSharedPreferencesManager

class SetBiometricPasswordEditLambda(private val prefsProvider: EncryptedSharedPreferencesManager) {
    suspend operator fun invoke() {
        prefsProvider.getOrCreate().edit {
            remove("login_biometric_pass")
        }
    }
}
