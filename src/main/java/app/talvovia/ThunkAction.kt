/*
 * Packs a target object and an integer selector into a no-argument function, so one class can
 * stand for several deferred actions. When invoke runs, it casts the target to the type its kind
 * expects and runs that branch.
 */
package app.talvovia

import android.app.Application
import androidx.compose.runtime.MutableState
import app.deeplink.ClearTopDeeplinkHandler
import com.belmenix.app.ui.activities.WebViewActivity
import com.braze.triggers.managers.f_2

/** Runs one of several small actions on [target], chosen by [kind]. */
class ThunkAction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * The casts are unchecked. A target of the wrong type fails with a ClassCastException only
     * when invoke runs. Every kind other than 0 to 4 takes the Class branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            1 -> f_2.d(target as com.braze.triggers.actions.a_2)
            // Sets the Boolean state to false. Kinds 0 and 2 return Unit and discard any result.
            2 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            3 ->
                (target as Application).let { app ->
                    v2.a_2.a(
                        app,
                        v2.b_2.a_2(app)
                            .apply { b() }
                            .a()
                    )
                }
            // Reading both lazy values forces their initialization before the handler is built and
            // returned.
            4 ->
                (target as WebViewActivity).let {
                    ClearTopDeeplinkHandler(it.sessionLazy.value, it.settingsLazy.value)
                }
            else -> com.braze.events.d_2.d(target as Class<*>)
        }
}
