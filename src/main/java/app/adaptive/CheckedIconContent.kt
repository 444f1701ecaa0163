/*
 * Draws the dropdown's trailing arrow. Because checked.value is read during composition, the icon
 * redraws whenever the shared expanded state flips.
 */
package app.adaptive

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CheckedIconContent(private val checked: MutableState<Boolean>) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = checked.value)
    }
}
