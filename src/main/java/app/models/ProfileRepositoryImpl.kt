package app.models

import app.models.interfaces.ProfileRepository
import com.belmenix.app.entities.dto.SmsVerifyResultDataDto
import app.network.ServiceInteractor
import app.util.InputValidationKey
import com.belmenix.app.entities.domain.ProfileData
import com.belmenix.app.entities.domain.SmsVerificationData
import com.belmenix.app.entities.domain.SmsVerificationResultData
import com.belmenix.app.entities.domain.ValidationErrorModel
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.ChangePasswordDataDto
import com.belmenix.app.entities.dto.ProfileDataDto
import com.belmenix.app.entities.dto.SmsCodeDataDto
import com.belmenix.app.entities.dto.ValidationErrorModelDto
import com.belmenix.app.entities.dto.ValidationResultModelDto
import java.time.LocalDate
import kotlinx.collections.immutable.toImmutableList

/**
 * The user's profile on the server: reading and saving the personal data, changing the password
 * and confirming the SMS code that a changed mobile number needs.
 *
 * A response that reports validation errors becomes an [ErrorType.InputValidation] error whose map
 * holds the message of each rejected field.
 */
class ProfileRepositoryImpl(private val api: ServiceInteractor) : ProfileRepository {

    /** GET profile. */
    override suspend fun fetchProfile(): Resource<ProfileData> =
        when (val result = api.apiCall(null) { remote, culture -> remote.getProfile(culture) }) {
            is Resource.Success -> Resource.Success(result.data.toDomain())
            is Resource.Error -> result
        }

    /**
     * POST profile/changepassword: checks the date of birth and the current [password], and sets
     * [newPassword]. Success carries the server's message.
     */
    override suspend fun updateProfile(
        dateOfBirth: LocalDate,
        password: String,
        newPassword: String,
        newPasswordConfirmation: String,
    ): Resource<String> {
        val body = ChangePasswordDataDto(
            day = dateOfBirth.dayOfMonth,
            month = dateOfBirth.monthValue,
            year = dateOfBirth.year,
            oldPassword = password,
            newPassword = newPassword,
            newPasswordConfirm = newPasswordConfirmation,
        )
        return api.apiCall(null) { remote, culture -> remote.changePassword(culture, body) }
            .toMessageResource()
    }

    /**
     * POST profile/smscode: confirms the SMS code sent for a changed mobile number. Success carries
     * the server's message.
     */
    override suspend fun changePassword(smsCode: String): Resource<String> =
        api.apiCall(null) { remote, culture -> remote.sendSmsCode(culture, SmsCodeDataDto(smsCode)) }
            .toMessageResource()

    /**
     * POST profile with the edited data. The answer says whether the new mobile number still has
     * to be confirmed by SMS.
     */
    override suspend fun saveProfile(profile: ProfileData): Resource<SmsVerificationResultData> =
        api.apiCall(null) { remote, culture -> remote.updateProfile(culture, profile.toDto()) }.toVerificationResult()

    /** POST profile/resendcode: sends the SMS code again; the answer has the shape of [saveProfile]'s. */
    override suspend fun requestNewSmsCode(): Resource<SmsVerificationResultData> =
        api.apiCall(null) { remote, culture -> remote.resendCode(culture) }.toVerificationResult()

    private fun Resource<SmsVerifyResultDataDto>.toVerificationResult(): Resource<SmsVerificationResultData> =
        when (val result = this) {
            is Resource.Success -> {
                val dto = result.data
                if (dto.hasValidationErrors == true) {
                    validationError(dto.errors)
                } else {
                    Resource.Success(
                        SmsVerificationResultData(
                            successMessage = dto.successMessage,
                            hasValidationErrors = dto.hasValidationErrors,
                            errors = dto.errors.orEmpty()
                                .map { ValidationErrorModel(it.field, it.errorMessage) }
                                .toImmutableList(),
                            smsVerificationRequired = dto.smsVerificationRequired == true,
                            smsVerificationData = dto.smsVerificationData?.let {
                                SmsVerificationData(
                                    codeSentMessage = it.codeSentMessage,
                                    mobileNumber = it.mobileNumber,
                                    generatedCode = it.generatedCode,
                                )
                            },
                        )
                    )
                }
            }

            is Resource.Error -> result
        }

    private fun Resource<ValidationResultModelDto>.toMessageResource(): Resource<String> = when (this) {
        is Resource.Success ->
            if (data.hasValidationErrors) validationError(data.errors)
            else Resource.Success(data.successMessage.orEmpty())

        is Resource.Error -> this
    }

    /**
     * The server names each rejected field; a field is matched to its key by name, ignoring case
     * and underscores (e.g. "postCode" is POST_CODE). Fields without a key are left out.
     */
    private fun validationError(errors: List<ValidationErrorModelDto>?): Resource.Error =
        Resource.Error(
            errorType = ErrorType.InputValidation(
                errors.orEmpty().mapNotNull { error ->
                    val field = error.field.replace("_", "")
                    InputValidationKey.entries
                        .firstOrNull { it.name.replace("_", "").equals(field, ignoreCase = true) }
                        ?.let { it to error.errorMessage }
                }.toMap()
            ),
            errorMessage = errors?.firstOrNull()?.errorMessage,
        )

    private fun ProfileDataDto.toDomain() = ProfileData(
        title = title,
        firstName = firstname,
        lastName = lastname,
        street = street,
        postcode = postcode,
        city = city,
        country = country,
        countryId = countryID,
        regionId = regionId,
        hasRegionField = hasRegionField == true,
        email = email,
        mobileDialCode = mobileDialCode,
        mobilePhoneNumber = mobilePhoneNumber,
        dialingCodes = dialingCodes.orEmpty().toImmutableList(),
        isSubmitAllowed = isSubmitAllowed == true,
    )

    private fun ProfileData.toDto() = ProfileDataDto(
        title = title,
        firstname = firstName,
        lastname = lastName,
        street = street,
        postcode = postcode,
        city = city,
        country = country,
        countryID = countryId,
        regionId = regionId,
        hasRegionField = hasRegionField,
        email = email,
        mobileDialCode = mobileDialCode,
        mobilePhoneNumber = mobilePhoneNumber,
        dialingCodes = dialingCodes,
        isSubmitAllowed = isSubmitAllowed,
    )
}
