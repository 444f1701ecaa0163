package app.util

/** The answer to a runtime permission request ([ResourceHelpers.requestPermission]). */
enum class DividerRenderer {
    Granted,
    Denied,
}
