/*
 * An EventBetSectionItem with tip text, odd, render type, lock and membership flags and selection
 * data, where upOrDown defaults to null.
 */
package com.belmenix.app.entities.domain

data class EventBetInfoData(
    val tipText: String,
    val odd: String,
    val oddRenderType: OddBoxRenderType,
    val isLocked: Boolean,
    val isFreeBet: Boolean,
    val isInJalvedor: Boolean,
    val betSelectData: BetSelectData,
    val upOrDown: UpOrDown? = null,
) : EventBetSectionItem
