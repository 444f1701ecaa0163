/*
 * Finishes a layer switch: after a pause it returns the drag state to IDLE and shows the bar
 * again.
 */
package app.adaptive

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChangeLayerAnimationContinuation(
    private val dragState: MutableState<DragState>,
    private val visibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 300 ms matches the tween length of the drag progress animation in BottomNavBarContents.
        delay(300L)
        dragState.value = DragState.IDLE
        visibleState.value = true
    }
}
