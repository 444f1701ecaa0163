/*
 * Renders the grid cell at an index as a KeyButton for the key at that position.
 */
package app.stake

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList

internal class KeyItemContent(
    private val keys: ImmutableList<Key>,
    private val onKeyClick: (Key) -> Unit
)
{
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
        index: Int
    )
    {
        val key = keys[index]

        // Remembering on both the callback and the key keeps the same onClick object across
        // recompositions until either of them changes.
        KeyButton(
            key = key,
            onClick = remember(onKeyClick, key) { KeyClickAction(onKeyClick, key) }
        )
    }
}
