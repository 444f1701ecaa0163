/*
 * Wraps a logout reply whose only content is an optional popover.
 */
package com.belmenix.app.entities.dto

data class LogoutResponseDto (
    val popover: PopOverDto?
)
