/*
 * Login result parameter with an optional absolute URL and deeplink, both defaulting to null.
 */
package com.belmenix.app.nav.params.concrete

import com.belmenix.app.nav.params.RouteParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginScreenResultParam(
	val absoluteUrlToCallAfterLogin: String? = null,
	val deeplinkToCallAfterLogin: String? = null
) : RouteParam
