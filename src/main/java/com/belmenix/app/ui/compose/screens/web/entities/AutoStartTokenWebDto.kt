/*
 * Holds one nullable token string, so readers must handle it being absent.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class AutoStartTokenWebDto(
    val autoStartToken: String?
)
