package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belmenix.app.R

/**
 * The font families that the icon glyphs of [app.lifecycle.IconGlyphs] are drawn in: "sports-*"
 * glyphs in [sportsFont], "styles-*" glyphs in [stylesFont].
 *
 * The icon font itself is not part of the project; res/font/icon_font.ttf is a copy of DejaVu
 * Sans Mono standing in for it, which has no glyphs at the private-use code points, so the icons
 * show as that font's fallback until the real icon font is put in its place.
 */
object IconFonts {
    val sportsFont: FontFamily = FontFamily(Font(R.font.icon_font))

    val stylesFont: FontFamily = FontFamily(Font(R.font.icon_font))
}
