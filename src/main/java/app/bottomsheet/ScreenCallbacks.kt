/*
 * One callback class whose kind picks the behaviour. Kind 0 logs and ignores a UiError. Kind 1
 * discards the given LeagueSectionState and returns a new default one. Kind 2 only checks that the
 * argument is a String. Any other kind passes a SemanticsPropertyReceiver and the text "bottom
 * layer" to A_2.e.
 */
package app.bottomsheet

import L0.A_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.logging.Logger
import app.ui.error.UiError
import app.viewmodels.BetsViewModel

class ScreenCallbacks(
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(state: Any?): Any {
        return when (kind) {
            0 -> {
                val screen = state as UiError
                Logger.log("Ignore ErrorScreenUpdate in BottomSheet")
                Unit
            }
            1 -> {
                val state = state as BetsViewModel.LeagueSectionState
                BetsViewModel.LeagueSectionState()
            }
            2 -> {
                val screen = state as String
                Unit
            }
            else -> {
                val semantics = state as SemanticsPropertyReceiver
                A_2.e(semantics, "bottom layer")
                Unit
            }
        }
    }
}
