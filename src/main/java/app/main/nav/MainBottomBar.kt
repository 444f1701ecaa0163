package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.nav.bottombar.BottomBar
import app.nav.bottombar.BottomBarState
import app.nav.popAndRestoreStateDefaults
import app.models.interfaces.SelectionSink

/**
 * The main screen's bottom bar: drawn while [bottomBarState] says it is shown; a chosen item is
 * reached like any other route, top-level routes as tabs keeping their own stacks.
 */
@Composable
internal fun MainBottomBar(
    bottomBarState: State<BottomBarState>,
    selectionSink: SelectionSink,
    navController: NavHostController,
) {
    val state = bottomBarState.value
    if (state.showBottomBar) {
        BottomBar(
            state = state,
            onNavigateToDestination = { route, param -> navController.popAndRestoreStateDefaults(route, param) },
        )
    }
}
