/*
 * Wraps a nullable BalancesDto, so readers must handle a missing balances value.
 */
package com.belmenix.app.ui.compose.screens.web.entities

import com.belmenix.app.entities.dto.BalancesDto

data class BalanceChangedDataWebDto(
    val balances: BalancesDto?
)
