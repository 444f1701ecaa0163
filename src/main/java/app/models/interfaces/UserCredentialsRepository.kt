/*
 * Persistence contract for UserCredentialsConfig; loading may yield null, and updateCredentials
 * accepts only the Full variant.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.UserCredentialsConfig

interface UserCredentialsRepository {

    suspend fun saveConfig(biometric: Boolean)
    suspend fun loadCredentialsConfig(): UserCredentialsConfig?
    suspend fun clearConfig()

    suspend fun updateCredentials(credentials: UserCredentialsConfig.Full)
}
