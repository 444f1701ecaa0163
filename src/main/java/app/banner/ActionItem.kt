/*
 * A lazy-list item that shows one full-width IconButton; pressing it sends onClick a
 * HyperlinkEvent that carries a fixed web address.
 */
package app.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events.HyperlinkEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.footer.IconButton

class ActionItem(
    private val onClick: (ScreenEvent) -> Unit,
    private val state: GreeceFooter
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The remembered click lambda is rebuilt only when onClick or state changes.
        IconButton(
            onClick = remember(onClick, state) { { onClick(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx")) } },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
