package app.main.nav

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.account.SearchBarState
import app.account.SessionHeader
import app.account.ToolbarState
import app.account.ToolbarTitle
import app.nav.AppRoute
import app.nav.popAndRestoreStateDefaults
import com.belmenix.app.R

/**
 * The main screen's toolbar, drawn while [toolbarState] says it is shown: a back button, the title
 * (or the search field on the Search route), the search button where the route offers search,
 * and the user button (the account header, or the login button for guests). The account header
 * opens nothing while the Account route has no screen.
 */
@Composable
internal fun MainTopBar(
    navController: NavHostController,
    toolbarState: State<ToolbarState>,
) {
    val state = toolbarState.value
    if (!state.show) return
    Surface(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state.toolbarConfig.showBackButton) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            val title = state.toolbarTitle
            // On the Search route the search field takes the title's place.
            val entry = navController.currentBackStackEntryAsState().value
            if (state.toolbarConfig.searchBarState == SearchBarState.FULL_SEARCH && entry != null && entry.destination.route == AppRoute.Search.route) {
                ToolbarSearchField(entry, Modifier.weight(1f))
            } else Text(
                text = if (title is ToolbarTitle.Text) title.text else "",
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
            )
            if (state.toolbarConfig.searchBarState == SearchBarState.ACTION_ICON) {
                IconButton(onClick = { navController.popAndRestoreStateDefaults(AppRoute.Search) }) {
                    Icon(Icons.Default.Search, contentDescription = stringResource(R.string.search))
                }
            }
            SessionHeader(
                session = state.iwSession,
                mode = state.toolbarConfig.userButtonStrategy,
                type = state.currencyType,
                onLogin = { navController.popAndRestoreStateDefaults(AppRoute.Login) },
            )
        }
    }
}
