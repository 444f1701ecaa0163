/*
 * A Compose MeasurePolicy that hands measuring and placing to constraintSet, calling e during
 * measure and d during placement. One LinkedHashMap is made per measure pass and passed to both
 * calls, so d sees whatever e stored for that pass. The layout size is the width and height of
 * what e returns.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import f1.n_2
import f1.v_2

internal class BiasedLayoutPolicy(
    private val densityState: MutableState<Any?>,
    private val constraintSet: v_2,
    private val helper: n_2,
    private val measureState: MutableState<Any?>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val map = LinkedHashMap<Measurable, Placeable>()
        // The value is read and thrown away; reading MutableState inside measure subscribes this
        // pass to it, so a change to densityState or measureState triggers a new measure.
        densityState.value
        val direction = layoutDirection
        val measureResult = constraintSet.e(
            constraints,
            direction,
            helper,
            measurables,
            map
        )
        measureState.value
        // Placement runs later, in the placement phase, so the lambda keeps the same measurables
        // and map used during this measure call.
        val placement = PlacementLambda(constraintSet, measurables, map)
        return layout(
            measureResult.width,
            measureResult.height,
            emptyMap(),
            placement
        )
    }

    private class PlacementLambda(
        private val constraintSet: v_2,
        private val measurables: List<Measurable>,
        private val map: LinkedHashMap<Measurable, Placeable>
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(placementScope: Placeable.PlacementScope) {
            constraintSet.d(placementScope, measurables, map)
        }
    }

}
