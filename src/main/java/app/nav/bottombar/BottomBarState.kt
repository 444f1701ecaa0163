package app.nav.bottombar

import app.nav.AppRoute
import kotlinx.collections.immutable.ImmutableList

/**
 * Describes whether the bottom bar is visible and which top-level destinations drive the layout.
 *
 * @property showBottomBar Whether the bottom navigation bar should be rendered.
 * @property sportsbookItems The destinations that populate the sportsbook layer.
 * @property casinoItems The destinations that populate the casino layer.
 * @property currentItem The route currently considered selected by bottom navigation.
 * @see app.nav.bottombar.TopLevelDestination
 * @see app.nav.bottombar.BottomBar
 */
public data class BottomBarState(
    public val showBottomBar: Boolean,
    public val sportsbookItems: ImmutableList<TopLevelDestination>,
    public val casinoItems: ImmutableList<TopLevelDestination>,
    public val currentItem: AppRoute?,
) {
    /**
     * Lists all four properties in declaration order.
     */
    public override fun toString(): String = "BottomBarState(showBottomBar=" + showBottomBar + ", sportsbookItems=" + sportsbookItems + ", casinoItems=" + casinoItems + ", currentItem=" + currentItem + ")"

    /**
     * Uses the usual 31 multiplier over the same four properties the generated equals compares. A
     * null currentItem hashes to 0.
     */
    public override fun hashCode(): Int = ((java.lang.Boolean.hashCode(
        showBottomBar,
    ) * 31 + sportsbookItems.hashCode()) * 31 + casinoItems.hashCode()) * 31 + currentItem.hashCode()
}
