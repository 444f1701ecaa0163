/*
 * Reduces the stored config to its credentials: only a Full config yields them, while a Partial
 * config or no config gives null.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.UserCredentialsConfig

suspend fun SessionModel.getUserCredentials() =
    when (val config = getUserCredentialsConfig()) {
        is UserCredentialsConfig.Full -> config.credentials
        is UserCredentialsConfig.Partial,
        null -> null
    }
