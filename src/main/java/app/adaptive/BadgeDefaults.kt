package app.adaptive

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The tint is read from `current` at composition time, so it follows the value provided in scope.
 */
@Composable
fun AuthButtonLabel() = Icon(
    O.e_2.a(),
    stringResource(2131886364),
    tint = MaterialTheme.colorScheme.onBackground,
)
