package app.encryptedprefs

/**
 * Returns null when the key is absent; on first use it may also create the preferences.
 */
suspend fun EncryptedSharedPreferencesManager.getStringOrNull(key: String): String? {
    val prefs = this.getOrCreate()
    return prefs.getString(key, null)
}
