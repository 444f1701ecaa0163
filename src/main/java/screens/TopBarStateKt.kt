package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import topbar.TopBarEvent

/**
 * The top bar configuration of the current back stack entry, and the callback the entries send
 * theirs through. Each entry's last update is kept by its id, so going back shows the previous
 * entry's top bar again. The value is null until the current entry has sent one.
 */
@Composable
fun rememberTopBarState(navController: NavHostController): Pair<State<TopBarEvent.Update?>, (TopBarEvent.Update) -> Unit> {
    val updates = remember(navController) { mutableStateMapOf<String, TopBarEvent.Update>() }
    val currentEntry by navController.currentBackStackEntryAsState()
    val state = remember(navController) { derivedStateOf { currentEntry?.id?.let { updates[it] } } }
    val onEvent: (TopBarEvent.Update) -> Unit = remember(navController) { { update -> updates[update.id] = update } }
    return state to onEvent
}
