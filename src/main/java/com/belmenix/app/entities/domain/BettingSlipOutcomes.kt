package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

/**
 * Represents a list of outcome ids.
 */
public data class BettingSlipOutcomes(val outcomes: ImmutableList<Int>)
