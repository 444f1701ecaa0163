package app.util

/** How the session's authentication changed between two values ([AuthChangeMapper]). */
enum class AuthenticationChange {
    AUTHENTICATED,
    UNAUTHENTICATED,
    NO_CHANGE,
}
