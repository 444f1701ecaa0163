/*
 * Creates one encrypted SharedPreferences on first request and returns that same instance
 * afterwards; getOrCreate reads it on the IO dispatcher, so key setup and file access happen off
 * the caller's thread.
 */
package app.encryptedprefs

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EncryptedSharedPreferencesManagerImpl(
    application: Application
) : EncryptedSharedPreferencesManager {

    /**
     * Synchronized, so concurrent first calls build it only once; if creation throws, the next
     * access tries again.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EncryptedSharedPreferences.create(
            application,
            EncryptedManagerKeys.MASTER_KEY_NAME,
            MasterKey.Builder(application, EncryptedManagerKeys.MASTER_KEY_URI).setKeyScheme(EncryptedManagerKeys.MASTER_KEY_SCHEME).build(),
            EncryptedManagerKeys.AUTH_KEY_SCHEME,
            EncryptedManagerKeys.VALUE_SCHEME,
        )
    }

    override suspend fun getOrCreate(): SharedPreferences {
        return withContext(Dispatchers.IO) {
            sharedPreferencesLazy.value
        }
    }
}
