package com.belmenix.app.entities.domain

/**
 * Closed set of submit states, so a when over them can be exhaustive.
 */
sealed class SubmitState {
    data object Failed : SubmitState()
    data object NotStarted : SubmitState()
    data object SubmitRunning : SubmitState()
    data object Unknown : SubmitState()
    data object Saved : SubmitState()
}
