/*
 * Supplies an empty composable, used as the title of secondary groups that show no visible header.
 */
package app.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LeagueGroupDefaults {

    // secondaryGroup用的空白標題
    val defaultGroupStyle: @Composable LazyItemScope.() -> Unit
        get() = DefaultGroupContent
    val DefaultGroupContent: @Composable LazyItemScope.() -> Unit = {}
}
