/*
 * Sealed hierarchy of bet choices, each carrying a color, a label and an enabled flag.
 */
package app.info.ui

import androidx.compose.ui.graphics.Color
import app.lifecycle.AppColors

sealed class BetOption(
    val code: Color,
    val text: String,
    val enabled: Boolean,
) {
    /**
     * Adds no members, so it and ValueOption can be told apart only by their type.
     */
    class IdOption(code: Color, text: String, enabled: Boolean) : BetOption(code, text, enabled)
    class ValueOption(code: Color, text: String, enabled: Boolean) : BetOption(code, text, enabled)
    /**
     * Placeholder options always use AppColors.placeholder, so callers cannot pick their color.
     */
    class PlaceholderOption(text: String, enabled: Boolean) : BetOption(
        code = AppColors.placeholder,
        text = text,
        enabled = enabled,
    )
}
