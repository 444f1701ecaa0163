/*
 * Writes activeColor into colorState when the navigation bar is at LayerPosition.Top, and writes
 * inactiveColor for every other position.
 */
package app.adaptive

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

suspend fun NavBarColorEffect(
    navBarPosition: LayerPosition,
    activeColor: Color,
    inactiveColor: Color,
    colorState: MutableState<Color>,
) {
    val targetColor =
        when (navBarPosition) {
            LayerPosition.Top -> activeColor
            else -> inactiveColor
        }
    colorState.value = targetColor
}
