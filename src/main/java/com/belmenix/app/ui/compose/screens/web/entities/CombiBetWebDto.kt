/*
 * Holds one stake as a Double, with no range check on its value.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class CombiBetWebDto(
    val stake: Double
)
