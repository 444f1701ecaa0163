/*
 * On cancellation, passes the still-live context to RateThisAppState.cancel and clears the stored
 * callback.
 */
package app.util

import app.ratethis.RateThisAppState

class RateDialogCancelHandler(val shower: RateDialogShower) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        shower.context.get()?.let(RateThisAppState::cancel)
        RateThisAppState.callback = null
    }
}
