/*
 * Holds the composable content for the get-started button as one shared lambda, so each use gets
 * the same instance: the localized label with 8dp padding.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belmenix.app.R

internal object SplashScreenKt {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.get_started), Modifier.padding(8.dp))
    }
}
