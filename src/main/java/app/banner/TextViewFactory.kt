package app.banner

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.compose.ui.graphics.toArgb
import app.lifecycle.AppColors
import app.widget.AppTextView

/**
 * Shared callback implementation: kind 0 builds a centered TextView with clickable links,
 * any other kind ignores its Boolean argument.
 */
class TextViewFactory(private val kind: Int) : (Any?) -> Any {

    /**
     * The argument's type must match kind: a Context for 0, a Boolean otherwise, or the cast
     * throws ClassCastException.
     */
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val context = o as Context
            AppTextView(context, null).apply {
                // Without LinkMovementMethod, links in the text do not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setTextColor(AppColors.textPrimary.toArgb())
                setLinkTextColor(AppColors.link.toArgb())
                gravity = Gravity.CENTER
            }
        }
        else -> {
            // Null or any non-Boolean throws here.
            o as Boolean
            Unit
        }
    }
}
