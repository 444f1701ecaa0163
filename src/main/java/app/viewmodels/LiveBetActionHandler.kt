/*
 * One callable whose behaviour and expected argument and target types are chosen by kind. Kind 0
 * returns the text of a plain display text target, and kind 1 drops a matching country category.
 * Kind 2 dispatches a web action to a WebViewModel, and any other kind configures navigation
 * options against a NavController.
 */
package app.viewmodels

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.data.DisplayText
import app.events.WebEvent
import app.webview.WebViewAction
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

class LiveBetActionHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {

    /**
     * A target or argument of the wrong type for its kind throws ClassCastException, since every
     * branch casts without checking.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (target as DisplayText.Content.Plain).text
        1 -> {
            val categories = arg as LiveCategories
            // drop the country category when it is the one given
            if (categories.country?.key == target as LiveCategoryKey.Country) {
                categories.copy(country = null)
            } else {
                categories
            }
        }
        2 -> {
            (target as WebViewModel).dispatch(WebEvent.OnWebAction(arg as WebViewAction))
            // Side-effect-only branches return Unit so the callable still yields a value.
            Unit
        }
        else -> {
            (arg as NavOptionsBuilder).apply {
                // Popping to the graph's start destination with saveState, plus launchSingleTop
                // and restoreState, stops repeated navigation from stacking copies. It keeps and
                // restores the state of destinations left this way.
                popUpTo((target as NavController).graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
            Unit
        }
    }
}
