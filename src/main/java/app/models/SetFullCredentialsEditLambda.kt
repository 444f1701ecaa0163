/*
 * Saves the full username and password to the encrypted preferences and drops any biometric
 * password in the same edit.
 */
package app.models

import androidx.core.content.edit
import app.encryptedprefs.EncryptedSharedPreferencesManager
import com.belmenix.app.entities.domain.UserCredentialsConfig

class SetFullCredentialsEditLambda(
    private val prefsProvider: EncryptedSharedPreferencesManager,
    private val credentials: UserCredentialsConfig.Full
) {
    suspend operator fun invoke() {
        prefsProvider.getOrCreate().edit {
            putString(
                "login_user",
                credentials.credentials.username
            )
            putString(
                "login_password",
                credentials.credentials.password
            )
            // Removing the biometric entry in this same edit keeps an older biometric password
            // from outliving the newly saved credentials.
            remove("login_biometric_pass")
        }
    }
}
