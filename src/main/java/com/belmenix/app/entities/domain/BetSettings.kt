/*
 * Holds the default stake amount; the shared Default instance sets it to 10.0.
 */
package com.belmenix.app.entities.domain

data class BetSettings(
    val defaultStake: Double,
) {
    companion object {
        val Default =
            BetSettings(
                10.0,
            )
    }
}
