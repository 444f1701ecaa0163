/*
 * Defers one of three library calls until invoked. Variant 0 passes a File and a String to
 * WebContentUtils.j, 1 calls f_2.a, and any other value calls Braze.s0 with an Activity and a
 * Braze.
 */
package app.invokers

import android.app.Activity
import com.braze.Braze
import com.braze.support.WebContentUtils
import com.braze.triggers.events.b_2
import com.braze.triggers.managers.f_2
import java.io.File
import kotlin.jvm.internal.F_2

class BrazeDeferredTask(val variant: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> WebContentUtils.j(receiver as File, argument as String)
            1 -> f_2.a(receiver as b_2, argument as F_2)
            else -> Braze.s0(receiver as Activity, argument as Braze)
        }
    }
}
