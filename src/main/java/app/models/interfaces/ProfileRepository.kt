/*
 * Suspending profile operations, each wrapped in a Resource: fetching and saving ProfileData,
 * updating the date of birth and password, and SMS-code steps for changing the password.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.ProfileData
import com.belmenix.app.entities.domain.SmsVerificationResultData
import com.belmenix.app.entities.domain.base.Resource
import java.time.LocalDate

interface ProfileRepository {

    suspend fun fetchProfile(): Resource<ProfileData>

    suspend fun updateProfile(dateOfBirth: LocalDate, password: String, newPassword: String, newPasswordConfirmation: String): Resource<String>

    suspend fun changePassword(smsCode: String): Resource<String>

    /**
     * Returns SmsVerificationResultData, the same type that requestNewSmsCode yields, not a
     * ProfileData.
     */
    suspend fun saveProfile(
        profile: ProfileData
    ): Resource<SmsVerificationResultData>


    /** Sends the SMS verification code again. */
    suspend fun requestNewSmsCode(): Resource<SmsVerificationResultData>
}
