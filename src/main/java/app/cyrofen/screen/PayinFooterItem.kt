package app.cyrofen.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events.HyperlinkEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.footer.IconButton

/**
 * The live list's last item: the HCG licence button on a surface (what [PayinSurfaceContent] and
 * [PayinButtonContent] draw, as a lazy-list item). A click sends the licence register's link as a
 * [HyperlinkEvent].
 */
internal fun payinFooterItem(
    onPayinClick: (ScreenEvent) -> Unit,
    promo: GreeceFooter?,
): @Composable LazyItemScope.() -> Unit = {
    Surface {
        // The click action keeps its identity until the callback or the footer changes.
        val onClick = remember(onPayinClick, promo) {
            {
                // Only checks the footer is non-null; the link does not depend on it.
                promo!!
                onPayinClick(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"))
            }
        }
        IconButton(onClick = onClick, modifier = Modifier.fillMaxWidth())
    }
}
