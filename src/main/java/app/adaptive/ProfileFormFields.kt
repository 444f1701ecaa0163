package app.adaptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/*
 * The form pieces under the names the user data form (app/userdata/UserDataScreen) calls them:
 * its labelled text fields are [TextFieldWithPlaceholder]s, its dropdowns [ExposedDropdownMenu]s.
 */

/** A labelled single-line text field showing [text]; edits go to [onChange]. */
@Composable
fun NoteBar(
    text: String,
    onChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    trailingIcon: (@Composable () -> Unit)? = null,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
) = TextFieldWithPlaceholder(
    value = text,
    onValueChange = onChange,
    modifier = modifier,
    label = label,
    trailingIcon = trailingIcon,
    error = error,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    enabled = enabled,
)

/** A read-only field showing [selectedValue] that opens a menu of [items]; a pick goes to [onOptionSelected]. */
@Composable
fun ExposedDropdown(
    modifier: Modifier,
    selectedValue: String,
    label: String,
    items: ImmutableList<String>,
    errorText: String?,
    enabled: Boolean = true,
    onOptionSelected: (String) -> Unit,
) = ExposedDropdownMenu(
    modifier = modifier,
    value = selectedValue,
    label = label,
    dropdownValues = items,
    supportingText = errorText,
    enabled = enabled,
    onValueSelected = onOptionSelected,
)

/** The text button at the end of a [ScreenTopBar]: [label], and [onClick] while [enabled]. */
class TopBarAction(val label: String, val onClick: () -> Unit, val enabled: Boolean)

/** A screen's [ScreenHeader] with its [action], if any, at the end of the same row. */
@Composable
fun ScreenTopBar(title: String, action: TopBarAction?, contentPadding: PaddingValues, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ScreenHeader(title = title, contentPadding = contentPadding, modifier = Modifier.weight(1f))
        if (action != null) {
            textLinkButton(text = action.label, enabled = action.enabled, onClick = action.onClick)
        }
    }
}
