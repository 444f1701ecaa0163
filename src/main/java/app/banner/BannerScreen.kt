/*
 * Lays out a hero banner carousel over a lazy list whose scroll position is reported back through
 * onClick as an UpdateScrollPositionEvent. Pixel spacing and edge padding feed a remembered snap
 * provider and fling behavior, while two launched effects drive auto-scrolling and page scrolling
 * on the same list state. Metrics are remembered before the page-scroll effect uses them, and list
 * indexes are mapped to banners by taking the index modulo the banner count.
 */
package app.banner

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.adaptive.ScrollPosition
import app.viewmodels.HomeViewModel
import app.events.ScreenEvent
import app.events.UpdateScrollPositionEvent
import app.ui.effects.rememberPersistedLazyListState
import compose.LocalAppDimens

@Composable
fun BannerContent(bannerData: HomeViewModel.HeroBannerData, initialScrollPosition: ScrollPosition, modifier: Modifier, onClick: (ScreenEvent) -> Unit, enabled: Boolean) {
    val bannerCount = bannerData.bannerElements.size
    // Each persisted scroll change goes out through onClick under one fixed key, so the caller can
    // store it and pass it back later as initialScrollPosition.
    val listState = rememberPersistedLazyListState(initialScrollPosition) { onClick(UpdateScrollPositionEvent("SCROLL_KEY_HERO_BANNER", it)) }
    val itemSpacing = LocalAppDimens.current.itemSpacing
    val edgePadding = LocalAppDimens.current.edgePadding
    val itemSpacingPx = with(LocalDensity.current) { LocalAppDimens.current.itemSpacing.roundToPx() }
    val edgePaddingPx = with(LocalDensity.current) { LocalAppDimens.current.edgePadding.roundToPx() }
    // Snapping depends on the list state, the number of banners and the pixel dimensions
    val snapLayoutInfoProvider = remember(listState, bannerCount, edgePaddingPx, itemSpacingPx) {
        SnapLayoutInfoProvider(listState, BannerSnapPosition(bannerCount, edgePaddingPx, itemSpacingPx))
    }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Only screens wider than 600 dp count as wide; that narrows each item to 240 dp and is also
    // handed on to the content as isWideScreen.
    val isWideScreen = screenWidthDp > 600
    val density = LocalDensity.current
    // Keyed only on the count, so auto-scrolling restarts when banners are added or removed but
    // not when their content alone changes.
    LaunchedEffect(bannerCount) {
        heroBannerAutoScroll(bannerCount, initialScrollPosition, listState)
    }
    val metrics = remember(configuration, bannerCount, density) {
        BannerMetrics(configuration, bannerCount, density, itemSpacing, edgePadding)
    }
    // This must follow the metrics line because the scroll uses them; a new banner id scrolls
    // again even with the same count (keyed on the banner data itself).
    LaunchedEffect(initialScrollPosition, bannerData, bannerCount) {
        heroBannerPageScroll(bannerData, bannerCount, metrics, listState)
    }
    var itemModifier: Modifier = Modifier
    // Wide screens use a different item modifier
    if (isWideScreen) {
        itemModifier = itemModifier.width(240.dp)
    }
    // Wraps a list index onto a banner, so with 4 banners index 9 gives banner 1 and index 3 gives
    // banner 3.
    val bannerIndexOf = { page: Int -> page % bannerCount }
    BoxWithConstraints(modifier) {
        StylesBoxContent(itemModifier, listState, isWideScreen, flingBehavior, bannerData, bannerIndexOf, startOffset = edgePadding, spacing = itemSpacing, containerWidth = screenWidthDp, onSelect = onClick, highlight = enabled)
    }
}
