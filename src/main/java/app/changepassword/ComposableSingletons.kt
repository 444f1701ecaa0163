package app.changepassword

import androidx.compose.runtime.Composable
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import app.util.packInt

internal object ComposableSingletons {
    /**
     * Held in an object property, so every caller reuses this one lambda instance.
     */
    val chevronDownLambda: @Composable () -> Unit =  {
        app.sporticon.EventIcon(
            icon = SportIconFactory.fromIconName("styles-chevron-down"),
            size = packInt(14).pixelsToDp()
        )
    }
    }
