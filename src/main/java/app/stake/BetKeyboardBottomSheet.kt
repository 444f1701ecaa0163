/*
 * Builds the stake keyboard sheet body inside a column. It wraps the sheet state, a remembered
 * coroutine scope and the callbacks into two action objects, and passes them with the amounts to
 * StakeInputSection. It then adds theme spacing and a black strip as tall as the bottom system bar
 * inset.
 */
package app.stake

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import compose.LocalAppDimens
import androidx.compose.ui.graphics.Color

/**
 * Content of the bet keyboard bottom sheet: the stake input section, a spacer and a bar
 * sized by the window insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.BetKeyboardBottomSheet(
    value: Double,
    title: String,
    total: Double,
    fraction: (Double, Double) -> Double,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onValueChange: (Double) -> Unit,
) {
    // The scope is tied to this composition, so coroutines it starts are cancelled when the sheet
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on scope, sheet state and callback, so the action is rebuilt only when one of them
    // changes identity; a fresh lambda on each recomposition rebuilds it every time.
    val confirmAction =
        remember(scope, sheetState, onDismiss) {
            KeyboardDismissAction(sheetState, scope, onDismiss)
        }

    val fractionAction = remember(onValueChange, scope, sheetState, onDismiss) { KeyboardFractionAction(onValueChange, scope, sheetState, onDismiss) }

    StakeInputSection(
        amount = value,
        rate = total,
        modifier = Modifier.fillMaxWidth(),
        currency = title,
        onDismissRequest = confirmAction,
        onStakeConfirmed = fractionAction,
        winCalculation = fraction,
    )

    Spacer(modifier = Modifier.height(LocalAppDimens.current.sectionSpacing))

    // Fills the strip behind the bottom system bar in black; with no bottom inset its height is
    // zero.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars).fillMaxWidth().background(Color.Black, RectangleShape))
}
