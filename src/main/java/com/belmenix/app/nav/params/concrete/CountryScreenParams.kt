/*
 * Parameters for a country screen: a name plus an integer country id.
 */
package com.belmenix.app.nav.params.concrete

import com.belmenix.app.nav.params.RouteParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryScreenParams(
	val name: String,
	val countryId: Int
) : RouteParam
