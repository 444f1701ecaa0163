/*
 * Wraps one URL string that may be null, unlike OpenInBrowserDataWebDto's required url.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class PresentUrlWebDto(
    val url: String?
)
