/*
 * Builds bottom-sheet content for a quick free bet. It passes the bet to showDetails along with a
 * reset action. When that action is invoked, it launches a coroutine in the given scope that hides
 * the sheet and then clears the caller's loading flag. A white spacer below the details covers the
 * system bar inset.
 */
package app.info.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.bet.quickbet.QuickFreeBet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class JalveDorSheetContent(
    private val selection: QuickFreeBet,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val loading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        // Remembered on scope, sheetState and loading, so recompositions reuse one lambda until
        // one of them changes. Hiding is a suspend call, hence the launch.
        val onReset: () -> Unit = remember(scope, sheetState, loading) {
            { scope.launch { resetSelection(sheetState, loading) } }
        }
        showDetails(selection, modifier, onReset)
        // Fills the system bar inset below the sheet content
        Spacer(
            Modifier.windowInsetsBottomHeight(WindowInsets.systemBars)
                .fillMaxWidth(1.0f)
                .background(Color.White, RectangleShape)
        )
    }
}
