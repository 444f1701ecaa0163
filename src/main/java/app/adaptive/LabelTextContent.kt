/*
 * Renders one dropdown item's label by applying labelFunction to item, in the theme's bodyMedium
 * text style.
 */
package app.adaptive

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class LabelTextContent(
    private val item: Any?,
    private val labelFunction: (Any?) -> String,
) {
    @Composable
    fun invoke() {
        Text(labelFunction(item), style = MaterialTheme.typography.bodyMedium)
    }
}
