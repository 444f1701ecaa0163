package app.models.interfaces

import com.belmenix.app.entities.domain.ProfileData
import java.time.LocalDate

interface ProfileRepository {

    suspend fun fetchProfile()

    /**
     * Every field is required, so callers must also pass the values that did not change.
     */
    suspend fun updateProfile(dateOfBirth: LocalDate, firstName: String, lastName: String, email: String)

    suspend fun changePassword(password: String)

    suspend fun saveProfile(
        profile: ProfileData
    )

    suspend fun logoutProfile()
}
