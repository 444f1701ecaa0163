package app.encryptedprefs

/**
 * Returns null when the key is absent; on first use it may also create the preferences.
 */
suspend fun EncryptedSharedPreferencesManager.getStringOrNull(key: String): String? {
    val prefs = this.getOrCreate()
    return prefs.getString(key, null)
}

/**
 * Edits the encrypted preferences (creating them on first use) and applies the changes.
 */
suspend fun EncryptedSharedPreferencesManager.edit(action: android.content.SharedPreferences.Editor.() -> Unit) {
    val prefs = this.getOrCreate()
    prefs.edit().apply(action).apply()
}
