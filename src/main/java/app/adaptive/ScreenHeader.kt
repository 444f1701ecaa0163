package app.adaptive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.AppDimens

/**
 * Title block at the top of a screen: the underlined [TitleText] and, when given, a subtitle
 * under it, inside the screen's insets plus the content padding.
 */
@Composable
fun ScreenHeader(
    title: String,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .padding(AppDimens.current.contentPadding),
    ) {
        TitleText(text = title)
        if (subtitle != null) {
            Spacer(Modifier.height(AppDimens.current.titleSpacing))
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
