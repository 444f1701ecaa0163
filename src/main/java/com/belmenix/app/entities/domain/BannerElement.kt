/*
 * Holds the display data for one banner as an immutable value, with image, target, optional text
 * lines, a countdown flag and live-event details.
 */
package com.belmenix.app.entities.domain

import android.net.Uri
import java.time.Instant

/**
 * The fields eventStart, market, eventId, score, gameTime, gameStatus and oddType are all
 * nullable, so a banner does not have to refer to an event.
 */
data class BannerElement(
    val type: Int,
    val imageUrl: String,
    val targetUrl: String,
    val deeplinkUri: Uri?,
    val width: Int,
    val height: Int,
    val header: String?,
    val body1: String?,
    val body2: String?,
    val middleBody1: String?,
    val middleBody2: String?,
    val showCountdown: Boolean,
    val eventStart: Instant?,
    val market: Market?,
    val eventId: EventId?,
    val isLive: Boolean,
    val score: String?,
    val gameTime: String?,
    val gameStatus: String?,
    val oddType: Int?
)
