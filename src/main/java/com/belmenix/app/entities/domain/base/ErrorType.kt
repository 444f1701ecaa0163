package com.belmenix.app.entities.domain.base

import app.util.InputValidationKey

/**
 * Why a request failed.
 */
sealed class ErrorType {
    /** The server answered with this HTTP status. */
    data class Http(val code: Int) : ErrorType()

    /** The server is down for maintenance. */
    data object Maintenance : ErrorType()

    /** The request took too long. */
    data object Timeout : ErrorType()

    /** The request was cancelled. */
    data object Cancelled : ErrorType()

    /** The server rejected input fields; the map holds the message of each rejected field. */
    data class InputValidation(val errorMessageMap: Map<InputValidationKey, String?>) : ErrorType()

    /** Any other failure. */
    data object Default : ErrorType()
}
