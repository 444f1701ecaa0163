/*
 * Immutable snapshot of the last log-on instant, a button-visibility flag and integer-keyed text
 * rows.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList
import java.time.Instant

data class RecentTransactions(
    val lastLogOnDateTime: Instant,
    val showResponsiveGamblingButton: Boolean,
    val summaryRows: ImmutableList<Pair<Int, String>>,
)
