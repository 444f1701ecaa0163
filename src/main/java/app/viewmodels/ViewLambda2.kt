/*
 * A function object whose kind picks the action: 0 sets an ErrorStateViewModel's errorState to the
 * argument, 1 formats a map entry as key=value, and any other kind shows a short Toast. A wrong
 * receiver or argument type throws ClassCastException.
 */
package app.viewmodels

import android.widget.Toast
import app.ui.error.UiError
import com.belmenix.app.ui.activities.SplashActivity
import kotlinx.coroutines.flow.update

// Shared body of several single-argument callbacks, selected by kind
class ViewLambda2(
    private val receiver: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = p1 as UiError?
                (receiver as ErrorStateViewModel).errorState.update { error }
                Unit
            }

            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = receiver as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                // A key or value that is the map itself prints as (this Map), so a map that
                // contains itself does not recurse endlessly.
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }

            else -> {
                Toast.makeText(
                    receiver as SplashActivity, p1 as CharSequence, Toast.LENGTH_SHORT
                ).show()
                Unit
            }
        }
    }
}
