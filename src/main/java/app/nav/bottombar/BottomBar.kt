/*
 * Draws a two-layer bottom navigation bar of sportsbook and casino destinations on
 * IwLayeredBottomNavBar. Highlighting follows state.currentItem, while two remembered states hold
 * the last item picked on each layer so that a layer switch can navigate back to it. Item clicks
 * and layer changes both end in onNavigateToDestination.
 */
package app.nav.bottombar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.adaptive.IwLayeredBottomNavBar
import app.adaptive.LayerPosition
import app.lifecycle.AppColors
import app.nav.AppRoute
import com.belmenix.app.nav.params.RouteParam

/**
 * Shared size of the layer switch icons in BottomBarSlots.
 */
internal val iconSize = 20.dp

/**
 * Renders the application-wide bottom navigation bar with a sportsbook and a casino layer.
 *
 * Item clicks are delegated to [onNavigateToDestination].
 *
 * @param state The bottom-bar configuration and currently active destination to display.
 * @param onNavigateToDestination Callback invoked with the route and parameters of the selected destination.
 * @param modifier Modifier applied to the bottom navigation container.
 * @see app.nav.bottombar.BottomBarState
 * @see app.nav.bottombar.TopLevelDestination
 */
@Composable
public fun BottomBar(
    state: BottomBarState,
    onNavigateToDestination: (AppRoute, RouteParam?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Throws when sportsbookItems is empty; remember has no key, so later changes reach this value
    // only through the effect below or through clicks.
    val selectedSportsbookItem = remember { mutableStateOf(state.sportsbookItems.first()) }
    // Falls back to the first sportsbook item when there are no casino items.
    val selectedCasinoItem = remember { mutableStateOf(state.casinoItems.firstOrNull() ?: state.sportsbookItems.first()) }
    // Top stands for the sportsbook layer, as onLayerChanged maps it.
    val layerPosition = remember { mutableStateOf(LayerPosition.Top) }
    // A route found in neither list leaves both selections unchanged; a route found in both lists
    // updates both.
    LaunchedEffect(state.currentItem) {
        // Keeps the remembered selections in line with the current route
        state.sportsbookItems.firstOrNull { it.navRoute == state.currentItem }
            ?.let { selectedSportsbookItem.value = it }
        state.casinoItems.firstOrNull { it.navRoute == state.currentItem }
            ?.let { selectedCasinoItem.value = it }
    }

    val hasCasinoItems = state.casinoItems.isNotEmpty()
    val layerColor = NavigationBarDefaults.containerColor
    val status = layerPosition.value
    val navigationBars = WindowInsets.navigationBars
    val density = LocalDensity.current
    // Navigation-bar inset converted from pixels to dp for the bar's bottom padding.
    val bottomPadding = with(density) { navigationBars.getBottom(density).toDp() }
    IwLayeredBottomNavBar(
        modifier = modifier,
        containerColor = AppColors.bottomBarColor,
        layerColor = layerColor,
        sportsbookContent = {
            for (item in state.sportsbookItems) {
                // The highlight follows the current route, not the remembered selection, so
                // nothing is highlighted when the route belongs to no sportsbook item.
                val isSelected = state.currentItem == item.navRoute
                NavigationBarItem(
                    selected = isSelected,
                    onClick = {
                        selectedSportsbookItem.value = item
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
        },
        casinoContent = { BottomBarItems(state, onNavigateToDestination, selectedCasinoItem) },
        sportsbookSwitch = BottomBarSlots.sportsbookIcon,
        casinoSwitch = BottomBarSlots.casinoIcon,
        showCasino = hasCasinoItems,
        layerPosition = status,
        onLayerChanged = { position ->
            layerPosition.value = position
            val item = if (position == LayerPosition.Top) {
                // Reopens the last item picked on that layer: choosing the second casino item,
                // going to the sportsbook and back navigates to that second casino item again.
                selectedSportsbookItem.value
            } else {
                selectedCasinoItem.value
            }
            onNavigateToDestination(item.navRoute, item.navParam)
        },
        bottomPadding = bottomPadding,
    )
}
