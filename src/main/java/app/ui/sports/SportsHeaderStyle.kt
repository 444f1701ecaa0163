package app.ui.sports

/**
 * Look of a [LeagueHeader]: DEFAULT (default background, top and bottom dividers, medium text) or
 * PROMINENT (prominent background, bottom divider only, larger text and padding).
 */
enum class SportsHeaderStyle {
    DEFAULT,
    PROMINENT,
}
