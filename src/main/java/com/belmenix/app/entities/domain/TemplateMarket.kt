/*
 * Describes a market as a grid of outcomes keyed by row and column, where the row and column
 * values come from the largest indices seen. The nested Builder collects outcomes one call at a
 * time, and build() copies them into an immutable map, so later addOutcome calls don't change a
 * built market.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

import kotlin.math.max

data class TemplateMarket(
    val id: Int,
    val rows: Int,
    val columns: Int,
    val outcomes: ImmutableMap<TemplateOutcomeMetaData, Outcome>
) {
    class Builder(private val id: Int) {
        private val outcomes = mutableMapOf<TemplateOutcomeMetaData, Outcome>()

        private var maxRows = 0
        private var maxColumns = 0

        fun addOutcome(outcome: Outcome, row: Int, column: Int): Builder {
            // Adding the same row and column again replaces the earlier outcome.
            outcomes[TemplateOutcomeMetaData(row, column)] = outcome
            // Keeps the largest index, not a count: cells at rows 0 and 2 give rows = 2, and with
            // no outcomes both stay 0.
            maxRows = max(maxRows, row)
            maxColumns = max(maxColumns, column)
            return this
        }

        fun build(): TemplateMarket = TemplateMarket(
            id, maxRows, maxColumns, outcomes.toImmutableMap()
        )
    }
}
