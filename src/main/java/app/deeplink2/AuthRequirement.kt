package app.deeplink2

/**
 * What a deep-link target asks of the session: nothing, a signed-in user (the link is kept until
 * after login otherwise), or a signed-out user (login and register links are dropped when signed
 * in).
 */
internal enum class AuthRequirement {
    None,
    AuthenticationRequired,
    IgnoredIfAuthenticated,
}
