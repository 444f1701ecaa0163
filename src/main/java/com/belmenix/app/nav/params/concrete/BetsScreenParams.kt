/*
 * Holds bets screen options; the sport id is kept as a nullable Int, written to JSON as sportsId.
 */
package com.belmenix.app.nav.params.concrete

import com.fasterxml.jackson.annotation.JsonProperty
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.nav.params.RouteParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class BetsScreenParams(
	val showSportsBars: Boolean,
	@JsonProperty("sportsId")
	val sportsIdInt: Int? = null
) : RouteParam {

	/**
	 * Converted on each read; a null Int gives a null SportId.
	 */
	val sportsId: SportId?
		get() = sportsIdInt?.let { SportId.ofInt(it) }
}

fun BetsScreenParams(showSportsBars: Boolean, sportsId: SportId?) = BetsScreenParams(
	showSportsBars = showSportsBars,
	sportsIdInt = sportsId?.toInt()
)
