/*
 * Top-level DSL receiver: declares primary groups that hold secondary groups, or standalone dummy
 * items.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

interface HeaderScope {
    fun primaryGroup(
        content: @Composable LazyItemScope.() -> Unit,
        key: String?,
        block: SecondaryGroupScope.() -> Unit
    )

    fun dummyItem()
}
