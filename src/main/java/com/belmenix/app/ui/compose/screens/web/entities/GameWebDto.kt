/*
 * Holds a required game URL and a fullscreen flag that may be null.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class GameWebDto(
    val gameUrl: String,
    val fullscreen: Boolean?
)
