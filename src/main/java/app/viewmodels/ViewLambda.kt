/*
 * Holds three view lambdas selected by arity.
 */
package app.viewmodels

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import app.events.ScreenEvent
import app.lifecycle.AppColors
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

private class ViewLambda(private val arity: Int) : (Any?) -> Any? {
    override fun invoke(anyViewValue: Any?): Any? {
        when (arity) {
            0 -> {
                // Arity 0 maps a league list state to a delay: 250 ms while Loading, and zero
                // otherwise.
                val it = anyViewValue as LeagueListViewModel.ScreenState
                return when (it) {
                    is LeagueListViewModel.ScreenState.Loading -> 250.milliseconds
                    else -> Duration.ZERO
                }
            }
            1 -> {
                // Arity 1 builds a LinkTextView whose links respond to taps through
                // LinkMovementMethod and use the app's link colour.
                val context = anyViewValue as Context
                val textView: TextView =
                    LinkTextView(context, null).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        setLinkTextColor(AppColors.link.toArgb())
                    }
                return textView
            }
            else -> {
                // Any other arity only casts its argument to ScreenEvent, throwing if it is not
                // one, and returns Unit.
                anyViewValue as ScreenEvent
                return Unit
            }
        }
    }
}
