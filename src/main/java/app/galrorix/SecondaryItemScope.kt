/*
 * DSL receiver inside a secondary group that adds single content items or a counted batch whose
 * keys come from each position.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

interface SecondaryItemScope {
    fun secondaryItems(
        count: Int,
        key: (Int) -> String?,
        content: @Composable LazyItemScope.(Int) -> Unit
    )

    fun secondaryItem(
        key: String?,
        content: @Composable LazyItemScope.() -> Unit,
    )
}
