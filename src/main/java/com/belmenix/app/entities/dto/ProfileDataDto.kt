/*
 * Carries profile data: name, postal address, country and region, email and phone, plus region,
 * city and dialing-code lists and transaction-lock and submit flags.
 */
package com.belmenix.app.entities.dto

/**
 * Every property defaults to null, so an instance can be built from just the fields at hand, or
 * none.
 */
data class ProfileDataDto(
    val title: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val street: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryID: String? = null,
    val regionId: Int? = null,
    val hasRegionField: Boolean? = null,
    val email: String? = null,
    val mobileDialCode: String? = null,
    val mobilePhoneNumber: String? = null,
    val regions: List<RegionInfoDto>? = null,
    val cities: List<PoBoxInfoDto>? = null,
    val isTransactionLocked: Boolean? = null,
    val dialingCodes: List<Int>? = null,
    val isSubmitAllowed: Boolean? = null
)
