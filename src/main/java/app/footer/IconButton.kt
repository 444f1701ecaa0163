package app.footer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Greek (HCG) licence footer button at the end of the sports lists: a plain icon button. The
 * licence badge image is not among the app's resources, so it shows an info glyph in its place.
 */
@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
    }
}
