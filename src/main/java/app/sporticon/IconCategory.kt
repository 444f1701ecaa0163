package app.sporticon

import app.lifecycle.IconGlyphs

/** Which icon font a glyph comes from: the sports font or the styles font. */
enum class IconCategory {
    SPORT,
    STYLE,
}

/** SportIconFactory's name for [IconGlyphs.findGlyph]. */
internal fun IconGlyphs.glyphFor(name: String): Char? = findGlyph(name)
