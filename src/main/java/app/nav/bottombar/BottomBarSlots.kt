/*
 * Holds the two layer switch buttons and their icons as composable lambdas that BottomBar passes
 * to IwLayeredBottomNavBar; each button wraps its icon image in a NavigationBarItem and runs the
 * click handler that the layered bar supplies.
 */
package app.nav.bottombar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Layer switch items of the bottom bar and their icons.
 *
 * @see app.nav.bottombar.BottomBar
 */
public object BottomBarSlots {
    /**
     * Icon drawn at iconSize from a fixed drawable resource id.
     */
    public val sportsbookIconImage: @Composable () -> Unit = {
        Icon(painterResource(2131231066), "", Modifier.size(iconSize))
    }

    /**
     * Always drawn unselected, whichever layer is showing.
     */
    public val sportsbookIcon: @Composable RowScope.(onClick: () -> Unit) -> Unit = { onClick ->
        NavigationBarItem(selected = false, onClick = onClick, icon = sportsbookIconImage)
    }

    public val casinoIconImage: @Composable () -> Unit = {
        Icon(painterResource(2131231032), "", Modifier.size(iconSize))
    }

    public val casinoIcon: @Composable RowScope.(onClick: () -> Unit) -> Unit = { onClick ->
        NavigationBarItem(selected = false, onClick = onClick, icon = casinoIconImage)
    }
}
