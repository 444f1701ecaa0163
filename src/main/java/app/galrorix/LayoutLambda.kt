/*
 * Placement step for the three measured children: the main list at the origin, the header at the
 * primary offset, and the secondary header at its offset only when a secondary header is set.
 */
package app.galrorix

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import app.logging.Logger

class LayoutLambda(val primaryPlaceable: Placeable, val headerPlaceable: Placeable, val secondaryPlaceable: Placeable, val primaryOffset: State<Int>, val secondaryHeader: State<LazyItem.SecondaryHeaderItem?>, val secondaryOffset: State<Int>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            primaryPlaceable.place(0, 0, 0f)
            Logger.log("HeaderOffP: ${primaryOffset.value}")
            // Z-index 2 keeps this header above the secondary header (1) and the list (0).
            headerPlaceable.place(0, primaryOffset.value, 2f)
            if (secondaryHeader.value != null) {
                Logger.log("HeaderOffS: ${secondaryOffset.value}")
                secondaryPlaceable.place(0, secondaryOffset.value, 1f)
            }
        }
    }
}
