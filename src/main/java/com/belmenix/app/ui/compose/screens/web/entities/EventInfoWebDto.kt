/*
 * Pairs a required name with a string-to-string parameter map that may be null.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class EventInfoWebDto(
    val name: String,
    val params: Map<String, String>?
)
