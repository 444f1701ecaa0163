/*
 * Groups league categories and uncategorized leagues, each as an immutable list.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

/**
 * Only categories is a var, so its list reference can be replaced while uncategorizedLeagues stays
 * fixed.
 */
data class BettingOfferLeague(
    var categories: ImmutableList<LeagueCategory>,
    val uncategorizedLeagues: ImmutableList<LeagueCategory>,
)
