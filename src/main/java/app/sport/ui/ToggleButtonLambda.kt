/*
 * Renders a full-width IconButton whose click sends a HyperlinkEvent with a fixed address through
 * onEvent; unlike ItemLambda, it needs no lazy item scope.
 */
package app.sport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events.HyperlinkEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.footer.IconButton

class ToggleButtonLambda(val onEvent: (ScreenEvent) -> Unit, val footer: GreeceFooter) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        // Keyed on onEvent and footer, so the click lambda stays the same object until one of them
        // changes.
        val onClick = remember(onEvent, footer) { { onEvent(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx")) } }
        IconButton(onClick, modifier)
    }
}
