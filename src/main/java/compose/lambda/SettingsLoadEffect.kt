package compose.lambda

import Q.A5_2
import kotlinx.coroutines.CoroutineScope

class SettingsLoadEffect(
    val sheetState: A5_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the only work is b() on the sheet state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.b()
    }
}
