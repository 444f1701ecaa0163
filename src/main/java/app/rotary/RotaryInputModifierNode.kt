/*
 * A rotary input node whose two handlers report every scroll event as not consumed, returning
 * false for both the pre-pass and the main pass whether or not rotaryHandler is set.
 */
package app.rotary

import androidx.compose.ui.d_2
import androidx.compose.ui.platform.a_2

class RotaryInputModifierNode : d_2.c_2, RotaryInputNode {
    @JvmField
    var rotaryHandler: a_2.t? = null

    // Always fails; only the Int constructor yields a usable node.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(variant: Int) : super()

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        if (rotaryHandler != null) {
            return false
        }
        return false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return false
    }
}
