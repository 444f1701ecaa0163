package app.models

/**
 * Holder of the loaded app configuration; cleared when the session ends.
 */
interface AppConfigSource {
    fun clear()
}
