/*
 * Holds sport details keyed by sport id in an immutable map.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableMap

public data class BettingOfferSports(val sports: ImmutableMap<SportId, SportDetails>)
