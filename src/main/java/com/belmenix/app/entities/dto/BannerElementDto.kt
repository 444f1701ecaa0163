/*
 * Describes one banner element with its image, target links and size, plus optional text,
 * countdown, event, market, score and odd fields declared with null, false or zero defaults.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.time.Instant

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BannerElementDto(
    val type: Int,
    val imageUrl: String,
    val targetUrl: String,
    val appUrl: String?,
    val width: Int,
    val height: Int,

    val header: String? = null,
    val body1: String? = null,
    val body2: String? = null,
    val middleBody1: String? = null,
    val middleBody2: String? = null,
    val showCountdown: Boolean? = false,

    val eventStart: Instant? = null,
    val market: MarketDto? = null,
    val eventId: Int = 0,
    val isLive: Boolean = false,

    val score: String? = null,
    val gameTime: String? = null,
    val gameStatus: String? = null,

    val oddType: Int? = null
)
