/*
 * Maps icon names, categories and sports to `SportIcon` values. Glyphs come from
 * `IconGlyphs.glyphFor`, and the font is chosen by category. When a sport glyph is missing,
 * `fallbackIcon` supplies a default; when a style glyph is missing, the result is mostly
 * `Unknown`.
 */
package app.sporticon

import app.util.flagResIdForIso3
import app.lifecycle.IconGlyphs
import app.theme.IconFonts
import com.belmenix.app.entities.domain.Sport
import com.belmenix.app.entities.domain.SportId

public object SportIconFactory {
    @JvmStatic
    public fun fallbackIcon(category: IconCategory): SportIcon {
        // SPORT first tries a fixed default glyph and then a fixed drawable id, so it always
        // yields something drawable. STYLE yields `Unknown`.
        return when (category) {
            IconCategory.SPORT -> {
                val glyph = IconGlyphs.glyphFor("sports-kos-1000")
                if (glyph != null) {
                    SportIcon.CharIcon(glyph, IconFonts.sportsFont)
                } else {
                    SportIcon.ResourceIcon(2131231061)
                }
            }
            IconCategory.STYLE -> SportIcon.Unknown
        }
    }

    @JvmStatic
    public fun fromIconName(iconName: String): SportIcon {
        // Every checked prefix is longer than three characters, so a three-character name always
        // reaches the flag branch whatever the check order.
        if (iconName.startsWith("kos_")) {
            val glyph = IconGlyphs.glyphFor(iconName)
            return if (glyph != null) SportIcon.CharIcon(glyph, IconFonts.sportsFont) else fallbackIcon(IconCategory.SPORT)
        }
        if (iconName.startsWith("leaguecat_")) {
            // The name gets `"sports-"` prepended before lookup, so `"leaguecat_x"` is looked up
            // as `"sports-leaguecat_x"`.
            val glyph = IconGlyphs.glyphFor("sports-" + iconName)
            return if (glyph != null) SportIcon.CharIcon(glyph, IconFonts.sportsFont) else fallbackIcon(IconCategory.SPORT)
        }
        // Any three-character name is treated as an ISO3 code and becomes a flag resource.
        if (iconName.length == 3) {
            return SportIcon.ResourceIcon(iconName.flagResIdForIso3())
        }
        if (iconName.startsWith("sports-")) {
            val glyph = IconGlyphs.glyphFor(iconName)
            return if (glyph != null) SportIcon.CharIcon(glyph, IconFonts.sportsFont) else fallbackIcon(IconCategory.SPORT)
        }
        if (iconName.startsWith("styles-")) {
            val glyph = IconGlyphs.glyphFor(iconName)
            // A missing style glyph gives `Unknown`, not the sport fallback.
            return if (glyph != null) SportIcon.CharIcon(glyph, IconFonts.stylesFont) else SportIcon.Unknown
        }
        return SportIcon.Unknown
    }

    @JvmStatic
    public fun glyphIcon(name: String, category: IconCategory): SportIcon {
        // The font follows `category`, not the name's prefix. A `"styles-"` name passed with SPORT
        // would therefore be drawn in the sports font.
        val fontFamily = when (category) {
            IconCategory.SPORT -> IconFonts.sportsFont
            IconCategory.STYLE -> IconFonts.stylesFont
        }
        val glyph = IconGlyphs.glyphFor(name)
        if (glyph != null) {
            return SportIcon.CharIcon(glyph, fontFamily)
        }
        return fallbackIcon(category)
    }

    @JvmStatic
    public fun forSport(sport: Sport): SportIcon {
        // Only these four ids get special handling. `glyphIcon` never returns null, so the `?:`
        // applies only to the `else` case.
        val icon = when (sport.id) {
            // For country entries, `sport.name` is treated as the ISO3 code.
            SportId.country -> SportIcon.ResourceIcon(sport.name.flagResIdForIso3())
            SportId.live -> glyphIcon("styles-logo-live", IconCategory.STYLE)
            SportId.today -> glyphIcon("styles-calendar-today", IconCategory.STYLE)
            SportId.lastMinute -> glyphIcon("styles-stop-watch", IconCategory.STYLE)
            else -> null
        }
        return icon ?: forSportId(sport.id)
    }

    @JvmStatic
    public fun forSportId(id: SportId): SportIcon {
        // The glyph name is built from the string form of `id`, prefixed with `"sports-kos-"`.
        return glyphIcon("sports-kos-$id", IconCategory.SPORT)
    }
}
