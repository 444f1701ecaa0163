/*
 * Wraps a single required URL string, with no format validation in this class.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class OpenInBrowserDataWebDto(
    val url: String
)
