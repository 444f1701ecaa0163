/*
 * Carries one nullable isPartial flag, so true, false and absent stay distinct.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class OnCashoutSucceededWebDto(
    val isPartial: Boolean?
)
