/*
 * Declares the suspending access point to an encrypted SharedPreferences instance.
 */
package app.encryptedprefs

import android.content.SharedPreferences

interface EncryptedSharedPreferencesManager {
    suspend fun getOrCreate(): SharedPreferences
}
