/*
 * Bundles day, month and year numbers with the old password and the new password entered twice.
 */
package com.belmenix.app.entities.dto

data class ChangePasswordDataDto(
    val day: Int,
    val month: Int,
    val year: Int,
    val oldPassword: String,
    val newPassword: String,
    val newPasswordConfirm: String
)
