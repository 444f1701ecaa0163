/*
 * DSL receiver inside a primary group; each secondaryGroup call adds one header and runs its item
 * block.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

interface SecondaryGroupScope {
    fun secondaryGroup(
        content: @Composable LazyItemScope.() -> Unit,
        key: String?,
        block: SecondaryItemScope.() -> Unit
    )
}
