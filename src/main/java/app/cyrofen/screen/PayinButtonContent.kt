package app.cyrofen.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.events.HyperlinkEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.footer.IconButton

class PayinButtonContent(
    val onPayinClick: (ScreenEvent) -> Unit,
    val promo: GreeceFooter?,
) : (Composer, Int) -> Unit {

    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the caller reports no changed input and the composer can skip, the previous output
        // is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth()
            // The click action is remembered until the callback or the footer changes.
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changed(onPayinClick) or composer.changed(promo)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks the first run. After that, the click lambda keeps its identity
            // until an input changes, so IconButton sees a stable onClick.
            if (invalid || remembered == Composer.Empty) {
                remembered = {
                    // Only checks the footer is non-null; the link does not depend on it.
                    promo!!
                    onPayinClick(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"))
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()

            IconButton(
                onClick = onClick,
                modifier = modifier,
                composer = composer,
                changed = 48,
            )
        }
    }
}
