/*
 * Renders a full-width IconButton inside a lazy list item; a click sends a HyperlinkEvent with a
 * fixed address through onEvent.
 */
package app.sport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events.HyperlinkEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.footer.IconButton

class ItemLambda(val onEvent: (ScreenEvent) -> Unit, val footer: GreeceFooter) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth()
        // Because remember is keyed on onEvent and footer, the same click lambda is kept across
        // recompositions and a new one is built only when either value changes.
        val onClick = remember(onEvent, footer) { { onEvent(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx")) } }
        IconButton(onClick, modifier)
    }
}
