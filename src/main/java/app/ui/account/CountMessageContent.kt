/*
 * Returns a ColumnScope content lambda that puts the count, formatted by formatInteger with the
 * Integer spec, into a localized message, in the given color and vertical padding.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import format.NumberFormatSpec
import format.formatInteger

/**
 * A null count makes the lambda emit nothing, so callers can pass it unconditionally; zero is
 * still shown.
 */
fun CountMessageContent(
    count: Int?,
    padding: Dp,
    color: Color
): @Composable ColumnScope.() -> Unit = {
    count?.let { count ->
        Text(
            stringResource(
                R.string.attachment_total_are,
                formatInteger(count, NumberFormatSpec.Integer)
            ),
            modifier = Modifier.padding(vertical = padding),
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
