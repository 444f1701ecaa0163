/*
 * Builds, rather than emits, a ColumnScope content lambda: an underlined, link-colored text that
 * calls onClick when tapped and has the given vertical padding. Callers place the returned lambda
 * inside their own column.
 */
package app.ui.account

import com.belmenix.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.lifecycle.AppColors

/**
 * Inside the lambda, remember(onClick) keeps the click wrapper across recompositions and replaces
 * it only when a different onClick instance is captured.
 */
fun ActionLinkContent(
    onClick: () -> Unit,
    verticalPadding: Dp
): @Composable ColumnScope.() -> Unit = {
    val clickHandler = remember(onClick) { { onClick() } }
    Text(
        stringResource(R.string.info_verify_for_day_pass),
        modifier = Modifier
            .clickable(onClick = clickHandler)
            .padding(vertical = verticalPadding),
        color = AppColors.link,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.bodyMedium
    )
}
