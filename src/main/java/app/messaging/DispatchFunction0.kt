/*
 * Runs one of several fixed actions, picked by type, on the single value captured at construction,
 * so one class can serve as many different no-argument callbacks. Each branch first casts value to
 * the type its call expects, so a value of the wrong type throws ClassCastException only when
 * invoke runs. Types 0 to 4 return whatever their call returns, type 5 returns Unit, and every
 * code other than 0 to 5 falls to the last branch.
 */
package app.messaging

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.adaptive.BottomBarHeight
import app.adaptive.DragState
import app.base.NullaryFunction
import com.braze.Braze
import com.braze.communication.dust.g_2
import com.braze.events.InAppMessageEvent
import com.braze.events.a_2
import com.braze.events.d_2
import com.braze.events.e_2
import com.braze.triggers.events.b_2
import com.braze.triggers.managers.f_2
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import kotlin.jvm.internal.F_2

class DispatchFunction0(@JvmField val value: Any?, @JvmField val type: Int) : NullaryFunction<Any?>{

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                f_2.c(value as b_2)
            }
            1 -> {
                BrazeInAppMessageManager.H(value as Activity)
            }
            2 -> {
                val braze = value as Braze
                Braze.j0(braze)
            }
            3 -> {
                val event = value as InAppMessageEvent
                Braze.p(event)
            }
            4 -> {
                val result = value as F_2
                g_2.a(result)
            }
            5 -> {
                val expandDragState = DragState.EXPAND
                val dragContentHeight = BottomBarHeight
                (value as MutableState<DragState>).value = expandDragState
                Unit
            }
            else -> {
                val s: d_2 = value as d_2
                val se : e_2 = s as e_2
                a_2.a(se)
            }
        }
    }
}
