/*
 * Chooses one of three actions by kind, each applied to the single argument: a Braze user call,
 * setting HTML-derived text on a text view, or adding a header item to a lazy list.
 */
package app.callbacks3

import android.widget.TextView
import app.galrorix.PrimaryHeaderContent
import app.galrorix.PrimaryHeaderItem
import app.ui.widget.AppTextView
import androidx.compose.foundation.lazy.LazyListScope
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.belmenix.app.entities.domain.Html

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class HtmlTextDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UserJavascriptInterfaceBase.c(target as String, arg as BrazeUser)
            1 -> {
                // The argument must be an AppTextView, and it is used through its TextView type to
                // set the text.
                val view: TextView = arg as AppTextView
                view.text = Html(target as String).toSpanned()
                Unit
            }
            else -> {
                val scope = arg as LazyListScope
                val header = target as PrimaryHeaderContent.Data?
                if (header != null) {
                    scope.item { PrimaryHeaderItem(header) }
                }
                Unit
            }
        }
    }
}
