/*
 * Carries an outcome's new locked flag and odd, plus an up flag.
 */
package app.livecategory.state

data class OutcomeChange(
    val newLocked: Boolean,
    val newOdd: Double,
    val up: Boolean
)
