/*
 * Bundles several content sections into one immutable value.
 */
package com.belmenix.app.entities.dto

import com.belmenix.app.entities.dto.signalrR.StartPageDto

/**
 * Every field is nullable, so callers must handle any section being absent.
 */
data class HomeDto(
    val banner : BannerDto?,
    val bestseller : List<PreMatchDto>?,
    val contentUrls : List<ContentUrlDto>?,
    val lbfLiveEvents : StartPageDto?,
    val topLinks : List<ToplinkDto>?,
    val oddsBoostBets : List<OddsBoostBetDto>?
)
