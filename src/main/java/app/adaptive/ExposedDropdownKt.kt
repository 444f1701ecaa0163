/*
 * Builds a generic read-only dropdown field: a text field shows itemLabel(value), and an attached
 * menu lists dropdownValues. One remembered expanded state drives the box, the trailing arrow and
 * the menu, and the menu items clear it after a selection. Values travel as Any? so that the
 * non-generic helper classes can be reused for any T.
 */
package app.adaptive

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.lifecycle.AppColors
import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ExposedDropdownMenu(
    modifier: Modifier = Modifier,
    value: T,
    label: String,
    dropdownValues: ImmutableList<T>,
    itemLabel: (T) -> String = remember<(T) -> String> { { it.toString() } },
    supportingText: String? = null,
    enabled: Boolean = true,
    onValueSelected: (T) -> Unit,
) {
    val expandedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    var expanded: Boolean by expandedState
    // While the field is disabled, expand and collapse requests from the box are dropped, so a
    // disabled field cannot be opened. The lambda is keyed on enabled so that it always sees the
    // current flag.
    val onExpandedChange: (Boolean) -> Unit =
        remember(enabled) {
            { if (enabled) expanded = it }
        }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier,
    ) {
        // The field is read-only; the value only changes through the menu.
        val onValueChange: (String) -> Unit = remember { {} }
        TextFieldWithPlaceholder(
            modifier = Modifier.menuAnchor(),
            value = itemLabel(value),
            onValueChange = onValueChange,
            label = label,
            trailingIcon = { CheckedIconContent(expandedState).invoke() },
            variant = TextFieldVariant.Default,
            error = supportingText,
            enabled = enabled,
            readOnly = true,
        )
        // Dismissal closes the menu whether or not the field is enabled.
        val onDismiss: () -> Unit = remember {
            {
                expanded = false
            }
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier.exposedDropdownSize().background(AppColors.accentContent, RectangleShape),
        ) {
            DropdownMenuContent(
                dropdownValues,
                onValueSelected as (Any?) -> Unit,
                enabled,
                itemLabel as (Any?) -> String,
                expandedState,
            ).invoke()
        }
    }
}
