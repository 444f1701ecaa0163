/*
 * Persists login credentials and options across two stores. Username and passwords go to the
 * encrypted store, and the auto-login and biometric flags go to plain preferences.
 * updateCredentials writes a Full config. loadCredentialsConfig reads back Full, Partial or null,
 * depending on which values are present. clearConfig removes the password and flags but keeps the
 * username.
 */
package app.models

import android.content.SharedPreferences
import androidx.core.content.edit
import app.encryptedprefs.EncryptedSharedPreferencesManager
import app.encryptedprefs.edit
import app.encryptedprefs.getStringOrNull
import app.models.interfaces.UserCredentialsRepository
import com.belmenix.app.entities.domain.UserCredentials
import com.belmenix.app.entities.domain.UserCredentialsConfig
import com.belmenix.app.entities.domain.UserLoginOptions

class UserCredentialsModelImpl(
    private val secureStorage: EncryptedSharedPreferencesManager,
    private val preferences: SharedPreferences
) : UserCredentialsRepository {

    // UserCredentialsRepository

    override suspend fun updateCredentials(config: UserCredentialsConfig.Full) {
        secureStorage.edit {
            putString(KEY_USERNAME, config.credentials.username)
            putString(KEY_PASSWORD, config.credentials.password)

            // A protected password is also written under the biometric key, which is the same key
            // getOldBiometricPassword reads. Otherwise null is written under that key.
            if (config.options.passwordBiometricallyProtected) {
                putString(KEY_BIOMETRIC_PASSWORD, config.credentials.password)
            } else {
                putString(KEY_BIOMETRIC_PASSWORD, null)
            }
        }

        // The flags are written in a separate edit on the plain preferences, after the encrypted
        // store has been edited.
        preferences.edit {
            putBoolean(KEY_AUTO_LOGIN, config.options.autoLoginEnabled)
            putBoolean(KEY_BIOMETRIC_LOGIN, config.options.passwordBiometricallyProtected)
        }
    }

    override suspend fun loadCredentialsConfig(): UserCredentialsConfig? {
        val username = getUsername() ?: return null
        // A username without any password yields Partial, which is the state
        // clearConfig leaves behind.
        val userPassword = getUserPasswordWithLoginOptions() ?: return UserCredentialsConfig.Partial(username)

        return UserCredentialsConfig.Full(
            credentials = UserCredentials(
                username = username,
                password = userPassword.password
            ),
            options = userPassword.options
        )
    }

    override suspend fun saveConfig(biometricConfigured: Boolean) {
        // Since KEY_BIOMETRIC_PASSWORD equals KEY_OLD_BIOMETRIC_PASSWORD, the removal below also
        // drops any biometric copy that updateCredentials stored.
        preferences.edit {
            putBoolean(KEY_BIOMETRIC_LOGIN, biometricConfigured)
        }

        secureStorage.edit {
            remove(KEY_OLD_BIOMETRIC_PASSWORD)
        }
    }

    override suspend fun clearConfig() {
        secureStorage.edit {
            remove(KEY_PASSWORD)
            remove(KEY_OLD_BIOMETRIC_PASSWORD)
        }

        preferences.edit {
            remove(KEY_AUTO_LOGIN)
            remove(KEY_BIOMETRIC_LOGIN)
        }
    }

    // Private

    private suspend fun getUsername(): String? {
        val username = secureStorage.getStringOrNull(KEY_USERNAME)

        // A blank or whitespace-only username counts as absent, so loading returns null.
        return username?.takeIf { it.isNotBlank() }
    }

    private suspend fun getUserPasswordWithLoginOptions(): UserPasswordWithLoginOptions? {
        val biometricPassword = getOldBiometricPassword()

        val anonymousPassword = getPassword()

        if (anonymousPassword == null && biometricPassword == null) {
            return null
        }

        // The plain password wins over the biometric one. The check above guarantees that at least
        // one is non-null, so the !! holds.
        val password = anonymousPassword ?: biometricPassword!!

        val autoLogin = preferences.getBoolean(KEY_AUTO_LOGIN, false)

        // A stored biometric password forces this to true, whatever the flag says. For example, if
        // only the biometric key holds "x" and KEY_BIOMETRIC_LOGIN is false, the result is
        // password "x" with passwordBiometricallyProtected true.
        val biometricEnabled = biometricPassword != null || preferences.getBoolean(KEY_BIOMETRIC_LOGIN, false)

        return UserPasswordWithLoginOptions(
            password = password,
            options = UserLoginOptions(
                autoLoginEnabled = autoLogin,
                passwordBiometricallyProtected = biometricEnabled
            )
        )
    }

    private suspend fun getOldBiometricPassword(): String? {
        val biometricPassword = secureStorage.getStringOrNull(KEY_OLD_BIOMETRIC_PASSWORD)

        // Only an empty string counts as missing here, unlike the blank check used for the
        // username.
        return biometricPassword?.takeIf { it.isNotEmpty() }
    }

    private suspend fun getPassword(): String? {
        val userPassword = secureStorage.getStringOrNull(KEY_PASSWORD)

        return userPassword?.takeIf { it.isNotEmpty() }
    }

    // Nested

    private data class UserPasswordWithLoginOptions(
        val password: String,
        val options: UserLoginOptions
    )

    companion object {
        private const val KEY_USERNAME = "login_user"
        private const val KEY_PASSWORD = "login_password"
        private const val KEY_OLD_BIOMETRIC_PASSWORD = "login_biometric_pass"
        private const val KEY_AUTO_LOGIN = "login_store"
        private const val KEY_BIOMETRIC_LOGIN = "login_biometric"

        /**
         * This is an alias of the old key, so writes and reads through either name hit the same
         * entry.
         */
        private const val KEY_BIOMETRIC_PASSWORD = KEY_OLD_BIOMETRIC_PASSWORD
    }
}
