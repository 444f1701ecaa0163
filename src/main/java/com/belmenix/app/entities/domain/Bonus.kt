package com.belmenix.app.entities.domain

/**
 * Represents an active bonus.
 *
 * @property remainingBonusAmount the remaining amount of bonus
 * @property totalProgress the progress ratio for the entire amount
 * @property stepsRatio the ratio of the bonus steps
 * @property nextStepText the text that is displayed for the next bonus step
 */
public data class Bonus(
    val remainingBonusAmount: Double,
    val totalProgress: Float,
    val stepsRatio: Float,
    val nextStepText: String
)
