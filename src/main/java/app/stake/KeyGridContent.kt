/*
 * Supplies a lazy grid's content with one item per key. Every item is rendered through a single
 * shared KeyItemContent.
 */
package app.stake

import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlinx.collections.immutable.ImmutableList

class KeyGridContent(
    private val keys: ImmutableList<Key>,
    private val onKeyClick: (Key) -> Unit
) : (LazyGridScope) -> Unit
{
    override fun invoke(scope: LazyGridScope)
    {
        val keyItemContent = KeyItemContent(keys, onKeyClick)

        // The contentType maps every index to null through NullKeyProvider, so all key cells share
        // one content type.
        scope.items(
            count = keys.size,
            contentType = { index -> NullKeyProvider(keys[index]) }
        ) { index ->
            keyItemContent(this, index)
        }
    }
}
