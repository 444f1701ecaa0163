/*
 * Two small form controls: a clear icon for a text field's trailing slot, and a checkbox with its
 * label in one row. Both only hand their arguments to Material components.
 */
package app.adaptive

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Trailing icon of a text field that empties it. */
@Composable
fun ClearTextButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The null content description means accessibility services do not announce the icon.
        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
    }
}

/** A checkbox with its label to the right. */
@Composable
fun labeledCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Only the checkbox reacts to taps, because the row itself is not clickable. Tapping the
        // label does not toggle it, and disabling the checkbox leaves the label's style unchanged.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
    }
}
