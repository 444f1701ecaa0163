/*
 * Draws a headline-style title with a 4 dp divider of the divider colour directly beneath it.
 */
package app.adaptive

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Arrangement

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    // Intrinsic max width makes the column as wide as the title text, so the divider matches the
    // text's width instead of stretching across the parent.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.headlineSmall,
        )

        // Underline below the title
        Divider(
            thickness = 4.dp,
            color = AppColors.divider,
        )
    }
}
