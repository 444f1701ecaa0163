package app.main.nav

import androidx.compose.foundation.layout.FillElement

/**
 * Web destination with the second argument set to false.
 */
class ScreenComposableFlagOff(
    @JvmField val commandHandler: SideEffectHandlerImpl,
) : (u.o_2, androidx.navigation.d_2, T.j, Int) -> Unit {
    override fun invoke(scope: u.o_2, backStackEntry: androidx.navigation.d_2, composer: T.j, changed: Int) {
        val modifier: FillElement = androidx.compose.foundation.layout.f_2.c
        // Bits 3 to 5 of changed move down to bits 1 to 3, and 0xc30 is added. For example 0x16
        // gives 0x2, which becomes 0xc32.
        WebScreenDestinationKt.WebScreenDestination(
            backStackEntry, false, commandHandler, modifier, composer, changed shr 3 and 0xe or 0xc30
        )
    }
}
