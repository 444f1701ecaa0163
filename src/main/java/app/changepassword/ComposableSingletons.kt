/*
 * Holds one composable lambda, created once with the object, that draws the chevron-down event
 * icon at the size pixelsToDp gives for 14.sp.
 */
package app.changepassword

import androidx.compose.runtime.Composable
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import androidx.compose.ui.unit.sp

internal object ComposableSingletons {
    val chevronDownLambda: @Composable () -> Unit =  {
        app.sporticon.EventIcon(
            icon = SportIconFactory.fromIconName("styles-chevron-down"),
            size = pixelsToDp(14.sp)
        )
    }
    }
