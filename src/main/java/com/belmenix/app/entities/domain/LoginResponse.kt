/*
 * Models login outcomes: a success holding a session, a registration URL for an unfinished signup,
 * or a failure with an optional message.
 */
package com.belmenix.app.entities.domain

sealed class LoginResponse {

    data class Success(
        val customerId: Int?,
        val userSession: IwSession
    ) : LoginResponse()

    data class RegistrationIncomplete(
        val registrationUrl: String
    ) : LoginResponse()

    data class Failure(
        val errorMessage: String?
    ) : LoginResponse()
}
