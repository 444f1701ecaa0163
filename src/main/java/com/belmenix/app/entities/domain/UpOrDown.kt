/*
 * Pairs an up-or-down flag with a monotonic time mark, taken at construction by default.
 */
package com.belmenix.app.entities.domain

import kotlin.time.TimeSource

data class UpOrDown(
    val up: Boolean,
    val timeStamp: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
)
