/*
 * A generic read-only dropdown. One remembered expanded flag drives both the trailing arrow and
 * the menu. Every way of closing sets it false: a tap outside, picking an option, or the screen
 * pausing. The field never takes typing, and its text is always optionLabel(selected), so the
 * shown value changes only when the caller passes a new selected.
 */
package app.ui.common

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/**
 * A read-only text field showing [selected] under [label]; tapping it opens a menu of [options]
 * (each shown by [optionLabel]), and picking one calls [onSelected] and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropdownSelector(
    selected: T,
    label: String,
    options: ImmutableList<T>,
    optionLabel: (T) -> String,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Survives recomposition but not leaving the composition, and starts closed.
    var expanded by remember { mutableStateOf(false) }
    // Keeps the menu from still being open when the user returns to the screen.
    DismissEffect(onDismiss = { expanded = false })
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        // menuAnchor ties the menu's position and width to this field, and tapping the field
        // toggles the flag through onExpandedChange.
        TextField(
            value = optionLabel(selected),
            onValueChange = {},
            readOnly = true,
            label = { Text(text = label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor(),
        )
        // The member of the box scope, so it opens under the anchored field.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Items follow the list order; an empty list opens an empty menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = optionLabel(option)) },
                    onClick = {
                        onSelected(option)
                        expanded = false
                    },
                )
            }
        }
    }
}
