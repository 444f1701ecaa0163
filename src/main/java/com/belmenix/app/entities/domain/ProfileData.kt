/*
 * Holds optional profile, address and contact fields with dialing codes and two flags, and derives
 * a display full name.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class ProfileData(
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val postcode: String?,
    val city: String?,
    val country: String?,
    val countryId: String?,
    val regionId: Int?,
    val hasRegionField: Boolean,
    val email: String?,
    val mobileDialCode: String?,
    val mobilePhoneNumber: String?,
    val dialingCodes: ImmutableList<Int>,
    val isSubmitAllowed: Boolean
) {
    /**
     * Trims non-blank names and joins them with one space, e.g. " Ann " and null give "Ann"; with
     * both blank or null it gives null.
     */
    val fullName: String?
        get() = listOfNotNull(firstName?.takeIf { it.isNotBlank() }?.trim(), lastName?.takeIf { it.isNotBlank() }?.trim())
            .joinToString(" ")
            .takeIf { it.isNotEmpty() }
}
