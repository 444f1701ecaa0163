package app.encryptedprefs

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** The names and schemes of the encrypted preferences that [EncryptedSharedPreferencesManagerImpl] opens. */
object EncryptedManagerKeys {
    /** The name of the encrypted preferences file. */
    const val MASTER_KEY_NAME = "encrypted_shared_prefs"

    /** The Android keystore alias of the master key that encrypts the file's keys and values. */
    const val MASTER_KEY_URI = MasterKey.DEFAULT_MASTER_KEY_ALIAS

    /** The master key is an AES-256 GCM key. */
    val MASTER_KEY_SCHEME = MasterKey.KeyScheme.AES256_GCM

    /** Preference keys are encrypted deterministically, so a key can still be looked up. */
    val AUTH_KEY_SCHEME = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV

    /** Preference values are encrypted with AES-256 GCM. */
    val VALUE_SCHEME = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
}
