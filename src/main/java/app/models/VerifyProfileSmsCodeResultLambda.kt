/*
 * Holds an SMS code and, when invoked with an API and token, submits it wrapped in SmsCodeDataDto.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.dto.SmsCodeDataDto

class VerifyProfileSmsCodeResultLambda(private val code: String) {
    suspend operator fun invoke(api: BelmenixApi, token: String) =
        api.sendSmsCode(token, SmsCodeDataDto(code))
}
