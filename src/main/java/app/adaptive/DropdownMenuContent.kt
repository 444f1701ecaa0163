/*
 * Emits one DropdownMenuItem for each entry of items, labeled through LabelTextContent. Choosing
 * an item reports it to onItemSelected and then closes the menu by clearing the shared
 * selectedState.
 */
package app.adaptive

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList

class DropdownMenuContent(
    private val items: ImmutableList<Any?>,
    private val onItemSelected: (Any?) -> Unit,
    private val enabled: Boolean,
    private val itemLabel: (Any?) -> String,
    private val selectedState: MutableState<Boolean>,
) {
    @Composable
    fun invoke() {
        items.forEach { item ->
            val content = LabelTextContent(item, itemLabel)
            // Keyed on both the callback and the item, so the click lambda at this loop position
            // is rebuilt when either of them changes.
            val onClick: () -> Unit =
                remember(onItemSelected, item) {
                    {
                        onItemSelected(item)
                        selectedState.value = false
                    }
                }
            DropdownMenuItem(
                text = {
                    content.invoke()
                },
                onClick = onClick,
                enabled = enabled,
            )
        }
    }
}
