/*
 * Renders the captured text by calling x6_2.b with the composer, unless the masked changed flags
 * equal 16 and t() returns true, in which case it calls v() instead.
 */
package app.ui.components

import B.x0_2
import Q.x6_2
import T.j

public class ButtonTextContent(
    @JvmField
    public val text: String,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        scope as x0_2
        val currentComposer = composer as j
        val dirty = (changed as Number).toInt()
        if ((dirty and 0x11) == 16 && currentComposer.t()) {
            currentComposer.v()
        } else {
            x6_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070)
        }
    }
}
