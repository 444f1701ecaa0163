/*
 * Holds profile data and, when invoked with an API and token, sends it as a profile update.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.dto.ProfileDataDto

class UpdateUserDataResultLambda(private val dto: ProfileDataDto) {
    suspend operator fun invoke(api: BelmenixApi, token: String) = api.updateProfile(token, dto)
}
