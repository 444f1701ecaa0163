/*
 * Shows one hero-banner image, sized by its width/height ratio, as a button that emits the item's
 * link event; items without a link render disabled.
 */
package app.banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.util.sanitizeScale
import app.viewmodels.HomeViewModel.FooterImage

@Composable
fun HeroBannerSlideItem(items: List<FooterImage>, index: Int, clickable: Boolean, onClick: (ScreenEvent) -> Unit) {
  // Index must be within items or this throws.
  val item = items[index]

  // Disabled whenever linkClicked is null, the case in which EventSelectAction would throw.
  val isEnabled = clickable && item.linkClicked != null
  NavigationButton(
    imageUrl = item.imageUrl,
    modifier = Modifier.fillMaxWidth().aspectRatio(sanitizeScale(item.width.toFloat() / item.height), false),
    enabled = isEnabled,
    onClick = remember(onClick, item) { EventSelectAction(onClick, item) },
  )
}
