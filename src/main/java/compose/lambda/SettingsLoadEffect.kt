package compose.lambda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SettingsLoadEffect(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the only work is hide() on the sheet state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
