/*
 * Route parameter that wraps a single SmsVerificationData value for the SMS verification screen.
 */
package com.belmenix.app.nav.params.concrete

import com.belmenix.app.entities.domain.SmsVerificationData
import com.belmenix.app.nav.params.RouteParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsVerificationScreenParams(val data: SmsVerificationData) : RouteParam
