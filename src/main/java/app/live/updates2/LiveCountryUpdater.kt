/*
 * Three one-argument callbacks chosen by kind: merging a country change into LiveCategories,
 * moving focus down on a keyboard action, and passing a number read from target to h on the M_2
 * argument.
 */
package app.live.updates2

import T.j1_2
import W7.LiveCategoryChange
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import m0.M_2

// One class for several callbacks; kind selects the body, target is the captured value.
public class LiveCountryUpdater public constructor(
    target: Any?,
    kind: Int,
) : (Any?) -> Any? {
    @JvmField
    public val kind: Int = kind

    @JvmField
    public val target: Any? = target

    public override operator fun invoke(p1: Any?): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                val categories = p1 as LiveCategories
                var country = categories.country
                val change = target as LiveCategoryChange.Country
                val count = change.count
                val events = change.events
                val key = change.key
                // A missing country category is built from the change; an existing one is
                // refreshed only when keys match. Example: stored key DE and a change keyed FR
                // leave country as it was, though categories is still copied.
                if (country == null) {
                    country = LiveCategory.Country(key, events, count)
                } else if (key == country.key) {
                    country = country.copy(events, count)
                }
                return categories.copy(country = country)
            }
            1 -> {
                p1 as KeyboardActionScope
                (target as FocusManager).moveFocus(FocusDirection.Down)
                return Unit
            }
            else -> {
                val layerScope = p1 as M_2
                // Converting through Number accepts any numeric value type before narrowing to
                // Float.
                layerScope.h(((target as j1_2).value as Number).toFloat())
                return Unit
            }
        }
    }
}
