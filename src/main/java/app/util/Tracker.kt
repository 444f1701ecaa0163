package app.util

/**
 * An analytics or monitoring service that the user (or the debug settings) can allow or forbid.
 */
enum class Tracker {
    ADJUST_ANALYTICS,
    FIREBASE_CRASHLYTICS,
    FIREBASE_ANALYTICS,
}
