package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.models.interfaces.SelectionSink
import app.nav.AppRoute

/**
 * Writes the product ([AppRoute.SportTypeKind]) of the destination just shown into [sink] when the
 * destination enters composition, and again whenever [sportType] changes.
 */
@Composable
internal fun DispatchNewSelectionEffect(sink: SelectionSink, sportType: AppRoute.SportTypeKind) {
    LaunchedEffect(sportType) {
        sink.set(sportType)
    }
}
