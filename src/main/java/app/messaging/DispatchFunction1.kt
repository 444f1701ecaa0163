/*
 * Maps a type code to a one-argument action: code 0 treats the argument as a File and returns the
 * result of a_2.a, while any other code treats it as a Context and returns a new LabelTextView,
 * aligned to the start and coloured with the app's text colour.
 */
package app.messaging

import android.content.Context
import android.view.Gravity
import app.base.UnaryFunction
import app.graphics.ColorMath
import app.lifecycle.AppColors
import app.widget.LabelTextView
import com.braze.triggers.managers.a_2
import java.io.File

class DispatchFunction1(@JvmField val type: Int) : UnaryFunction<Any?, Any?> {

    override fun invoke(context: Any?): Any? {
        val c = context
        return when (type) {
            0 -> a_2.a(c as File)
            else -> {
                val ctx = c as Context
                LabelTextView(ctx, null).apply {
                    gravity = Gravity.START
                    setTextColor(ColorMath.toColorInt(AppColors.textColor))
                }
            }
        }
    }
}
