/*
 * Packs one argument and an integer selector into a NullaryFunction, so that a later call to
 * invoke runs one of eight actions. Each branch casts the argument to the type it needs, so a
 * mismatched pair fails with ClassCastException only when invoke runs, not at construction. Any
 * selector outside 0 to 6, negative ones included, falls to the last branch, which expects a
 * String.
 */
package app.braze.bridge

import app.adaptive.NoteButton
import app.base.NullaryFunction
import com.braze.managers.BrazeGeofenceManager
import com.braze.support.BrazeImageUtils
import com.braze.support.WebContentUtils
import java.io.File
import java.util.ArrayList
import state.MutableState

class ActionDispatch(
    private val argument: Any?,
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        val argument = this.argument
        return when (this.selector) {
            0 -> BrazeGeofenceManager.s(argument as BrazeGeofenceManager)
            1 -> com.braze.managers.i0_2.a(argument as ArrayList<String>)
            2 -> BrazeImageUtils.f(argument as File)
            3 -> WebContentUtils.b(argument as kotlin.jvm.internal.F_2)
            4 -> com.braze.triggers.managers.f_2.e(argument as com.braze.triggers.events.b_2)
            // Branches 5 and 6 are run only for their effect and return Unit.
            5 -> {
                val receiver = argument as MutableState<Boolean>
                receiver.value = true;
                Unit
            }

            6 -> {
                val clickHandler = (argument as NoteButton).buttonClicked
                clickHandler.invoke()
                Unit
            }

            else -> com.braze.configuration.e_2.c(argument as String)
        }
    }
}
