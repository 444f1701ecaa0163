package com.belmenix.app.entities.domain

import collections.ReadOnlyList

data class BettingOfferLeague(
    var categories: ReadOnlyList<LeagueCategory>,
    val uncategorizedLeagues: ReadOnlyList<LeagueCategory>,
)
