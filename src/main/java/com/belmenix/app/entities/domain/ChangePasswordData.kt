/*
 * Groups the birth date, the old password and the new password entered twice for one password
 * change.
 */
package com.belmenix.app.entities.domain

import java.time.LocalDate

public data class ChangePasswordData(
    val birthDay: LocalDate,
    val oldPassword: String,
    val newPassword: String,
    val newPasswordConfirm: String
)
