package app.sporticon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * Draws a [SportIcon] at [size]: a glyph in its icon font as text of that size, a drawable as an
 * image of the same height in dp, and nothing (an empty spacer) for [SportIcon.Unknown].
 *
 * [tint] colours the glyph, or the drawable when it is specified; a glyph with an unspecified
 * tint takes the surrounding content colour, a drawable keeps its own colours. [style] is merged
 * under the glyph's font, size and colour.
 */
@Composable
fun EventIcon(
    modifier: Modifier = Modifier,
    size: TextUnit,
    icon: SportIcon,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
    style: TextStyle = TextStyle.Default,
) {
    when (icon) {
        is SportIcon.CharIcon -> Text(
            text = icon.glyph.toString(),
            modifier = modifier,
            color = tint,
            fontSize = size,
            fontFamily = icon.fontFamily,
            lineHeight = size,
            style = style,
        )
        is SportIcon.ResourceIcon -> {
            val sized = if (size.isSpecified) {
                modifier.size(with(LocalDensity.current) { size.toDp() })
            } else {
                modifier
            }
            Image(
                painter = painterResource(icon.drawableRes),
                contentDescription = contentDescription,
                modifier = sized,
                colorFilter = if (tint.isSpecified) ColorFilter.tint(tint) else null,
            )
        }
        SportIcon.Unknown -> Spacer(modifier)
    }
}
