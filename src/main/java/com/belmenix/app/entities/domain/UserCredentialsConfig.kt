/*
 * Holds either full credentials with login options or only a username, so callers must branch on
 * the variant.
 */
package com.belmenix.app.entities.domain

sealed class UserCredentialsConfig {
    data class Full(
        val credentials: UserCredentials,
        val options: UserLoginOptions
    ) : UserCredentialsConfig()

    data class Partial(
        val username: String
    ) : UserCredentialsConfig()
}
