package app.banner

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.viewmodels.HomeViewModel
import coil3.compose.AsyncImage
import com.belmenix.app.entities.domain.TrustItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a column of information from the [HomeViewModel.FooterData].
 * It displays the last login time, when enabled, and the app version.
 *
 * @param footer The data object containing footer information.
 * @param modifier The modifier to be applied to the column.
 */
@Composable
fun InfoRow(footer: HomeViewModel.FooterData, modifier: Modifier) {
    Column(modifier = modifier) {
        // The last-login line appears only when enabled, while the version line below is always
        // shown.
        if (footer.showLastLogin) {
            Text(
                modifier = Modifier
                    .background(AppColors.surface, RectangleShape)
                    .fillMaxWidth()
                    .padding(vertical = LocalAppDimens.current.spacing)
                    .padding(horizontal = LocalAppDimens.current.spacingLarge),
                text = footer.lastLogin,
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(vertical = LocalAppDimens.current.spacing)
                .padding(horizontal = LocalAppDimens.current.spacingLarge),
            text = footer.appVersion,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Renders HTML text using an [AndroidView] backed by a [TextView].
 *
 * @param text The HTML string to be displayed.
 * @param modifier The modifier for the container.
 */
@Composable
fun WebContent(text: String, modifier: Modifier) {
    // The factory builds the TextView once. The update block runs again when `text` changes, so
    // the view is reused and only its content is replaced. Legacy mode separates block-level HTML
    // elements with blank lines.
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        },
    )
}

/**
 * Renders a list of [TrustItem]s, each with an image and an HTML text.
 *
 * @param title The main title for the list of trust items.
 * @param items The list of items to display.
 * @param modifier The modifier for the container.
 */
@Composable
fun TrustItemsList(
    title: String?,
    items: ImmutableList<TrustItem>,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // A null title adds no heading, and the items start directly.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface, RectangleShape)
                    .padding(top = LocalAppDimens.current.spacingLarge)
                    .padding(horizontal = 64.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        // Background is applied before padding, so the top spacing of every row is painted in the
        // surface colour. This leaves no unpainted gaps between rows.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .background(AppColors.surface, RectangleShape)
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.spacing),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Modifier order matters here. The clip comes before the border and background, so
                // both stay inside the circle. Padding is applied last, which leaves 64 - 2 × 16 =
                // 32dp for the picture. A null description means screen readers skip the image.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .border(6.dp, AppColors.outline, CircleShape)
                        .background(AppColors.iconBackground, RectangleShape)
                        .padding(16.dp),
                )
                // Each item gets its own TextView. The fixed 200dp width makes long text wrap
                // instead of pushing the image aside. It is centred vertically against the 64dp
                // image.
                AndroidView(
                    factory = { context -> TextView(context) },
                    modifier = Modifier
                        .padding(start = LocalAppDimens.current.spacingSmall)
                        .width(200.dp)
                        .align(Alignment.CenterVertically),
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(item.textHtml.value, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                )
            }
        }
    }
}
