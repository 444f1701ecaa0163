/*
 * Pairs an optional flag for showing a player-protection page with an optional URL.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class QuitGameWebDto(
    val shouldShowPlayerProtectionPage: Boolean?,
    val playerProtectionUrl: String?
)
