/*
 * Three icon forms: a glyph in a font, a drawable resource id, or `Unknown`.
 */
package app.sporticon

import androidx.compose.ui.text.font.FontFamily

public sealed class SportIcon {
    public class CharIcon(public val glyph: Char, public val fontFamily: FontFamily) : SportIcon()

    public class ResourceIcon(public val drawableRes: Int) : SportIcon()

    public data object Unknown : SportIcon()
}
