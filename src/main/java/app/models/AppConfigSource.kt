package app.models

/**
 * The app's stored cookies (the API client's and the web screens' session): a log-out clears them,
 * and so does the debug menu, which reports whether there were any.
 */
interface AppConfigSource {
    fun clear()

    fun clearCookies(): Boolean
}
