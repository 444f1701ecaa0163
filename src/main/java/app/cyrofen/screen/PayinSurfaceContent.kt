/*
 * Renders the payin footer item in a lazy list as a Surface whose content is a PayinButtonContent
 * built from the same click callback and promo.
 */
package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import app.events.ScreenEvent
import app.footer.GreeceFooter

class PayinSurfaceContent(
    val onPayinClick: (ScreenEvent) -> Unit,
    val promo: GreeceFooter?,
) : (LazyItemScope, Composer, Int) -> Unit {

    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        intValue: Int,
    ) {
        // The body is skipped only when the masked flag bits equal 16 and the composer allows
        // skipping; otherwise a new PayinButtonContent is passed in.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Surface(
                modifier = null,
                shape = null,
                color = 0L,
                contentColor = 0L,
                tonalElevation = 0f,
                shadowElevation = 0f,
                content = PayinButtonContent(onPayinClick, promo),
                composer = composer,
                changed = 12582912,
                mask = 127,
            )
        }
    }
}
