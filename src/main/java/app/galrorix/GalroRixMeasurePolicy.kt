/*
 * Measures three children, treated as the main list, a header and a secondary header, and lays
 * them out at the full maximum constraint size. Their vertical positions come from state and are
 * read only when the children are placed.
 */
package app.galrorix

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class GalroRixMeasurePolicy(
    val primaryOffsetState: State<Int>,
    val secondaryHeaderState: State<LazyItem.SecondaryHeaderItem?>,
    val secondaryOffsetState: State<Int>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val primaryPlaceable = measurables[0].measure(constraints)
        // The two headers drop the minimum height so they wrap their content instead of stretching
        // to the list height.
        val headerPlaceable = measurables[1].measure(constraints.copy(minHeight = 0))
        val secondaryPlaceable = measurables[2].measure(constraints.copy(minHeight = 0))
        // Offsets are read inside LayoutLambda during placement, so a change in offset state
        // re-runs placement without repeating measurement.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            emptyMap(),
            LayoutLambda(
                primaryPlaceable,
                headerPlaceable,
                secondaryPlaceable,
                primaryOffsetState,
                secondaryHeaderState,
                secondaryOffsetState
            )
        )
    }
}
