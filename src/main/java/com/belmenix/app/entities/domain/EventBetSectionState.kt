/*
 * Describes an EventBetSectionItem grid as nested immutable lists, with separate row and column
 * counts and a classic-bet flag.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class EventBetSectionState(
    val rows: Int,
    val columns: Int,
    val isClassicBet: Boolean,
    val eventBetInfos: ImmutableList<ImmutableList<EventBetSectionItem>>,
)
