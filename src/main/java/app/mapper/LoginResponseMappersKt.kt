/*
 * Turns login results into a LoginResponse, and every error path ends as a Failure.
 */
package app.mapper

import app.mapper.SessionMapper.toIwSession
import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.LoginResponseDto

/**
 * A Resource error loses its details and becomes a Failure with a null message.
 */
internal fun Resource<out LoginResponse>.unwrapLoginResponse() = when(this) {
    is Resource.Success -> this.data
    is Resource.Error   -> LoginResponse.Failure(null)
}

internal fun LoginResponseDto.toLoginResponse(): LoginResponse {
    val errorMessages = this.errorMessages
    // The checks run in order: server error messages first, using the first non-blank one (null if
    // all are blank), then status and authentication, then incomplete registration with a
    // non-blank URL.
    if (!errorMessages.isNullOrEmpty()) {
        return LoginResponse.Failure(errorMessages.firstOrNull { it.isNotBlank() })
    }
    val userSession = this.userSession
    if (this.status != "success" || userSession == null || !userSession.isAuthenticated)
        return LoginResponse.Failure(null)
    val registrationUrl = this.registrationUrl
    if (this.mustCompleteRegistration == true && !registrationUrl.isNullOrBlank())
        return LoginResponse.RegistrationIncomplete(registrationUrl)
    return LoginResponse.Success(this.accountData?.customerId, userSession.toIwSession())
}
