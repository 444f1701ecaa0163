package app.liveupdates.signalr

import app.live.updates.LiveEventListener
import app.ui.text.TextValue
import com.belmenix.app.entities.domain.Score

// Either passes a score to a LiveEventListener or forwards a value's text to an optional callback
internal class ScoreLambda(
    private val callback: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 expects a Score in callback; any other kind expects an optional single-argument
        // function.
        when (kind) {
            0 -> {
                val listener = p1 as LiveEventListener
                listener.onScoreChanged(callback as Score)
            }

            else -> {
                val value = p1 as TextValue
                // A null callback makes this branch do nothing, so the text is dropped.
                @Suppress("UNCHECKED_CAST")
                val cb = callback as ((Any?) -> Unit)?
                cb?.invoke(value.content.text)
            }
        }
    }
}
