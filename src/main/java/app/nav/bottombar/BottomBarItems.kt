/*
 * Draws one navigation item per casino destination into the caller's row and highlights the item
 * whose route equals state.currentItem. A click first records the item in selectedCasinoItem,
 * which BottomBar reads when the user returns to the casino layer, and then navigates to it.
 */
package app.nav.bottombar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.nav.AppRoute
import com.belmenix.app.nav.params.RouteParam

/**
 * Navigation bar items for the casino destinations of [state].
 */
@Composable
internal fun RowScope.BottomBarItems(
    state: BottomBarState,
    onNavigateToDestination: (AppRoute, RouteParam?) -> Unit,
    selectedCasinoItem: MutableState<TopLevelDestination>,
) {
    for (item in state.casinoItems) {
        // Selection comes from the route, so selectedCasinoItem alone never changes which item
        // looks active.
        val isSelected = state.currentItem == item.navRoute
        NavigationBarItem(
            selected = isSelected,
            onClick = {
                selectedCasinoItem.value = item
                onNavigateToDestination(item.navRoute, item.navParam)
            },
            icon = {
                Icon(
                    painterResource(if (isSelected) item.selectedIcon else item.unselectedIcon),
                    contentDescription = null,
                )
            },
            label = { BottomBarContent(item) },
        )
    }
}
