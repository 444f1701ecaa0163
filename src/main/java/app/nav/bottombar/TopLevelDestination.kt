package app.nav.bottombar

import androidx.compose.ui.graphics.Color
import app.lifecycle.AppColors
import app.nav.AppRoute
import com.belmenix.app.nav.params.concrete.BetsScreenParams

/**
 * The top level destinations to be used in the BottomNavBar.
 *
 * Items created without a custom badge hide the badge and use [AppColors.unspecified] as badge color.
 *
 * @property navRoute The app route navigated to when the item is selected.
 * @property navParam Optional typed parameters for the route.
 * @property selectedIcon Drawable resource used when the item is active.
 * @property unselectedIcon Drawable resource used when the item is inactive.
 * @property itemText Text resource of the item label.
 * @property showBadge Whether a numeric badge should be displayed for the item.
 * @property badgeNumber The badge value.
 * @property badgeColor The badge color.
 * @see app.nav.bottombar.BottomBarState
 * @see app.nav.bottombar.BottomBar
 */
public data class TopLevelDestination(
    val navRoute: AppRoute,
    val navParam: BetsScreenParams?,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val itemText: Int,
    val showBadge: Boolean = false,
    val badgeNumber: Int = 0,
    val badgeColor: Color = AppColors.unspecified,
)
