/*
 * Pairs two nullable link strings: a web url and a native app url.
 */
package com.belmenix.app.entities.dto

data class GoDeeplinkDto(val url : String?,val nativeAppUrl : String?)
