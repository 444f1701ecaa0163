package app.adaptive

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The tint is read from `current` at composition time, so it follows the value provided in scope.
 */
@Composable
fun AuthButtonLabel() = Icon(
    O.e_2.a(),
    A9.h0_2.l(2131886364),
    tint = Q.g0_2.a_5.current.o,
)
