/*
 * Provides two picker pieces. StylesRow lays out a horizontal list of footer images whose scroll
 * position is kept in a persisted list state and reported back through onSelect. It overlays left
 * and right gradient arrows that scroll the list by a fixed step and hide once the matching end is
 * reached, and a divider can follow. NavigationButton shows a remote image that cannot be clicked
 * while it loads, with a fading overlay drawn during loading.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.sporticon.EventIcon
import app.ui.text.nonScaled
import app.events.ScreenEvent
import app.sporticon.SportIconFactory
import app.lifecycle.AppColors
import app.ui.effects.rememberPersistedLazyListState
import app.adaptive.ScrollPosition
import compose.LocalAppDimens
import androidx.compose.ui.unit.sp
import app.viewmodels.HomeViewModel
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.imageLoader
import coil3.memory.MemoryCache
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
fun StylesRow(
    modifier: Modifier,
    title: String? = null,
    itemsList: ImmutableList<HomeViewModel.FooterImage>,
    scrollKey: String,
    listState: ScrollPosition,
    onSelect: (ScreenEvent) -> Unit = {},
    enabled: Boolean = true,
    showDivider: Boolean = true
) {
    // Each scroll position the helper reports is sent out as an UpdateFooterScrollPositionEvent
    // tagged with scrollKey.
    val lazyListState = rememberPersistedLazyListState(listState) { position: ScrollPosition ->
        onSelect(app.events.UpdateFooterScrollPositionEvent(scrollKey, position))
    }
    val scope = rememberCoroutineScope()
    BoxWithConstraints(modifier = modifier) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            styleListItems(title, itemsList, enabled, onSelect)
        }
        // Arrows are only considered when there are images; an empty row shows none.
        if (itemsList.isNotEmpty()) {
            // Two spacer cells and the optional title surround the styles.
            val totalItemCount: Int = itemsList.size + 2 + (if (title != null) 1 else 0)
            // derivedStateOf recomputes from layoutInfo on each layout but only notifies readers
            // when the first or last visible index changes, so the arrows do not recompose on
            // every scrolled pixel; with nothing visible the range is 0..0.
            val visibleRange by remember {
                derivedStateOf {
                    val visibleItems = lazyListState.layoutInfo.visibleItemsInfo
                    (visibleItems.firstOrNull()?.index ?: 0)..(visibleItems.lastOrNull()?.index ?: 0)
                }
            }
            // One arrow tap scrolls by 70.dp in pixels, for example 175 px at density 2.5.
            val scrollStep: Float = with(LocalDensity.current) { 70.dp.toPx() }
            // The left arrow is hidden while cell 0 is visible, meaning the row is at its start.
            if (visibleRange.first != 0) {
                // The gradient fades from surface into the list under the arrow; animateScrollBy
                // suspends, so the tap launches it in the composition's scope with a negative step
                // to move back.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(AppColors.surface, Color.Transparent)))
                        .clickable { scope.launch { lazyListState.animateScrollBy(-scrollStep) } }
                ) {
                    EventIcon(
                        modifier = Modifier.align(Alignment.Center).padding(start = 8.dp),
                        size = 28.sp.nonScaled(),
                        icon = SportIconFactory.fromIconName("styles-arrow-left"),
                        tint = AppColors.iconTint
                    )
                }
            }
            // The right arrow is hidden once the final cell is visible; with 5 images and a title
            // there are 8 cells, so it hides when index 7 is laid out.
            if (visibleRange.last != totalItemCount - 1) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(Color.Transparent, AppColors.surface)))
                        .clickable { scope.launch { lazyListState.animateScrollBy(scrollStep) } }
                ) {
                    EventIcon(
                        modifier = Modifier.align(Alignment.Center).padding(end = 7.dp),
                        size = 28.sp.nonScaled(),
                        icon = SportIconFactory.fromIconName("styles-arrow-right"),
                        tint = AppColors.iconTint
                    )
                }
            }
        }
    }
    // The divider is emitted after the box whether or not itemsList has entries.
    if (showDivider) {
        HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, AppColors.border)
    }
}

@Composable
fun NavigationButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    imageUrl: String
) {
    // Checks Coil's memory cache for this URL, so an already cached image starts as not loading
    // and the overlay is not shown at all.
    val isCached: Boolean =
        LocalContext.current.imageLoader.memoryCache?.get(MemoryCache.Key(imageUrl)) != null
    // Keyed on imageUrl, so a new URL resets the flag from a fresh cache check.
    var isLoading by remember(imageUrl) { mutableStateOf(!isCached) }
    Box(modifier = modifier) {
        // onState sets isLoading only for the Loading state, so success and error both leave the
        // image clickable when enabled is true.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = enabled && !isLoading, onClick = onClick),
            onState = { isLoading = it is AsyncImagePainter.State.Loading },
            contentScale = ContentScale.FillHeight
        )
        AnimatedVisibility(visible = isLoading, enter = fadeIn(), exit = fadeOut()) {
            TrustScreenLambdas.animatedVisibilityLambda(this)
        }
    }
}
