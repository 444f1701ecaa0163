package app.main.nav

import androidx.compose.foundation.layout.FillElement

/**
 * Web destination with the second argument set to true, the only difference from the FlagOff
 * variants.
 */
class ScreenComposableFlagOn(
    @JvmField val commandHandler: SideEffectHandlerImpl,
) : (u.o_2, androidx.navigation.d_2, T.j, Int) -> Unit {
    override fun invoke(scope: u.o_2, backStackEntry: androidx.navigation.d_2, composer: T.j, changed: Int) {
        val modifier: FillElement = androidx.compose.foundation.layout.f_2.c
        // The same flag mapping: 0x16 gives 0xc32.
        WebScreenDestinationKt.WebScreenDestination(
            backStackEntry, true, commandHandler, modifier, composer, changed shr 3 and 0xe or 0xc30
        )
    }
}
