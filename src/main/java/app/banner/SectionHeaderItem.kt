/*
 * Renders a section header as upper-cased, centered title text in a fixed 200 dp width; Kotlin's
 * uppercase() uses locale-invariant rules.
 */
package app.banner

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals

@Composable
internal fun SectionHeaderItem(text: String) {
  AppText(
    modifier = androidx.compose.ui.Modifier.width(200.dp),
    text = text.uppercase(),
    textAlign = TextAlign.Center,
    style = AppTypographyLocals.current.title,
  )
}
