package com.belmenix.app.entities.domain

import collections.ImmutableMap

/**
 * Sports of the offer, keyed by SportId so each sport appears once.
 */
public data class BettingOfferSports(val sports: ImmutableMap<SportId, SportDetails>)
