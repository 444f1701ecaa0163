/*
 * Carries a single non-null integer count; zero and negative values are not rejected here.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class BetCountChangedDataWebDto(
    val count: Int
)
