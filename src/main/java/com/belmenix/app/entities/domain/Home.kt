/*
 * Bundles one banner and the live categories with immutable lists of bestseller pre-match events,
 * content URLs, top links and odds-boost bets, so one value carries the whole home content.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList
import com.belmenix.app.entities.domain.livecategories.LiveCategories

data class Home(
    val banner: Banner,
    val bestseller: ImmutableList<PreMatch>,
    val contentUrls: ImmutableList<ContentUrl>,
    val liveCategories: LiveCategories,
    val topLinks: ImmutableList<Toplink>,
    val oddsBoostBet: ImmutableList<OddsBoostBet>,
)
