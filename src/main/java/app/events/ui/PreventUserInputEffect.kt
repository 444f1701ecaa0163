/*
 * Passes d0_2.PreventUserInput to the c call on the given tooltip state.
 */
package app.events.ui

import Q.S6_2
import w.d0_2

suspend fun PreventUserInputEffect(tooltipState: S6_2) {
    tooltipState.c(d0_2.PreventUserInput)
}
