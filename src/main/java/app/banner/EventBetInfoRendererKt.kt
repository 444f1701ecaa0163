/*
 * Draws a home-screen banner card and the odd boxes shown on it. renderEventCard stacks, from back
 * to front, a cropped remote image, a light-grey placeholder that fades out once the image loads,
 * and, when the data has content, a gradient scrim plus the header overlay. The header chains
 * renderEventStatus (game status with a live score and badge or a countdown) and optional text,
 * then hands the bottom area to renderEventContent. Taps on the card emit a navigation event, taps
 * on an odd box pass that box's data to its callback, and the enabled flag switches clickability
 * off in both.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.imageLoader
import coil3.memory.MemoryCache
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.OddBoxRenderType
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.delay
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals
import app.events.HomeEvent
import app.events.ScreenEvent
import app.lifecycle.AppColors
import app.viewmodels.HomeViewModel.HeroBannerElementData as EventHeaderData
import compose.LocalAppDimens as AppDimens

/**
 * Picks a row or a column layout from oddRenderType; both use the same tip and odd texts, and
 * isInJalvedor switches the background, border and text colours together.
 */
@Composable
fun renderOddBox(
    modifier: Modifier,
    data: EventBetInfoData,
    onClick: (EventBetInfoData) -> Unit,
    enabled: Boolean
) {
    when (data.oddRenderType) {
        OddBoxRenderType.HORIZONTAL -> {
            val bgColor = if (data.isInJalvedor) AppColors.jalvedorBackground else AppColors.oddBackground
            // In the jalvedor the border uses the background colour, so the outline blends into the
            // fill.
            val borderColor = if (data.isInJalvedor) AppColors.jalvedorBackground else AppColors.oddBorder
            // Modifiers apply outside-in, so the fill, border and tap area cover the whole box and
            // the padding only insets the texts; the border corners are rounded by 2 percent while
            // the fill stays rectangular.
            Row(
                modifier = modifier
                    .background(bgColor, shape = RectangleShape)
                    .border(1.dp, borderColor, RoundedCornerShape(2))
                    .clickable(enabled = enabled) { onClick(data) }
                    .padding(AppDimens.current.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the tip all width left after the odd text, so a long tip is cut
                // with an ellipsis and the odd value keeps its natural width at the right edge.
                AppText(
                    modifier = Modifier.weight(1f),
                    text = data.tipText,
                    style = AppTypographyLocals.current.labelSmall,
                    color = if (data.isInJalvedor) AppColors.textPrimary else AppColors.textTip,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Keeps a gap between tip and odd even when the tip fills its share and is
                // ellipsized.
                Spacer(modifier = Modifier.width(AppDimens.current.small))
                AppText(
                    modifier = Modifier,
                    text = data.odd,
                    style = AppTypographyLocals.current.titleMedium,
                    color = if (data.isInJalvedor) AppColors.textPrimary else AppColors.textOdd,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Stacks the tip above the odd value, both centred across the full box width.
        OddBoxRenderType.VERTICAL -> {
            val bgColor = if (data.isInJalvedor) AppColors.jalvedorBackground else AppColors.oddBackground
            val borderColor = if (data.isInJalvedor) AppColors.jalvedorBackground else AppColors.oddBorder
            Column(
                modifier = modifier
                    .background(bgColor, shape = RectangleShape)
                    .border(1.dp, borderColor, RoundedCornerShape(2))
                    .clickable(enabled = enabled) { onClick(data) }
                    .padding(AppDimens.current.small),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    text = data.tipText,
                    style = AppTypographyLocals.current.labelSmall,
                    color = if (data.isInJalvedor) AppColors.textPrimary else AppColors.textTip,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.fillMaxWidth(1.0f)
                )
                Spacer(modifier = Modifier.height(AppDimens.current.small))
                AppText(
                    text = data.odd,
                    style = AppTypographyLocals.current.titleMedium,
                    color = if (data.isInJalvedor) AppColors.textPrimary else AppColors.textOdd,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.fillMaxWidth(1.0f)
                )
            }
        }
    }
}

/**
 * Lays the boxes out in one row; each gets weight 1f, so the width minus the gaps is split evenly,
 * e.g. 300dp with three boxes and an 8dp gap leaves (300 - 16) / 3 ≈ 94.7dp each; an empty list
 * gives an empty row.
 */
@Composable
fun renderOddBoxes(
    list: List<EventBetInfoData>,
    modifier: Modifier,
    onClick: (EventBetInfoData) -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.current.small),
    ) {
        // Every box shares the same callback and enabled flag; the callback tells boxes apart by
        // the data it receives.
        list.forEach { oddData ->
            renderOddBox(
                modifier = Modifier.weight(1f),
                data = oddData,
                onClick = onClick,
                enabled = enabled,
            )
        }
    }
}

/**
 * Fills the card in a column: status row at the top, optional header and body text, then the event
 * content in the remaining height.
 */
@Composable
fun renderEventHeader(
    modifier: Modifier,
    data: EventHeaderData,
    onClick: (ScreenEvent) -> Unit,
    enabled: Boolean
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            renderEventStatus(
                data,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.current.extraLarge)
                    .padding(top = AppDimens.current.extraLarge)
            )
            // Shown when at least one of the two is non-blank; both go into one text, with the
            // body on the line after the header.
            if (!data.header.isNullOrBlank() || !data.body1.isNullOrBlank()) {
                AppText(
                    text = data.header + "\n" + data.body1,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.W800,
                    modifier = Modifier
                        .padding(top = AppDimens.current.large)
                        .padding(horizontal = AppDimens.current.extraLarge)
                )
            }
            // Event content is pinned to the bottom of the card
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .fillMaxHeight()
                    .padding(AppDimens.current.medium)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // renderEventContent is called inside this ConstraintLayout's content lambda and
                // receives the same click callback and enabled flag.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    renderEventContent(data, onClick, enabled)
                }
            }
        }
    }
}

/**
 * Shows the time left until endInstant as hours, minutes and seconds and ticks it down once per
 * second while it stays on screen.
 */
@Composable
fun renderCountdown(endInstant: Instant, modifier: Modifier = Modifier, textAlign: TextAlign?) {

    // This is read from the clock on first composition and again whenever endInstant changes.
    // Otherwise, only the one-second ticks change it.
    val isRemaining = remember(endInstant) {
        mutableStateOf(java.time.Duration.between(Instant.now(), endInstant).toKotlinDuration())
    }
    // Counts the remaining time down once per second
    LaunchedEffect(isRemaining.value) {
        // The effect is keyed on the value, so each decrement relaunches it and schedules the next
        // tick; e.g. 3s becomes 2s, 1s, then 0s, where it returns and ticking stops. A start time
        // already past gives a non-positive value, so no tick runs at all.
        if (!isRemaining.value.isPositive()) return@LaunchedEffect
        delay(1.seconds)
        // Clamping at zero keeps the last tick from going below zero.
        isRemaining.value = (isRemaining.value - 1.seconds).coerceAtLeast(Duration.ZERO)
    }
    // Hours are total hours, not wrapped at a day, so 26h 5m 9s shows as "26 : 05 : 09"; the
    // nanosecond part is dropped.
    val durationText = isRemaining.value.toComponents { hours, minutes, seconds, _ ->
        String.format(
            "%02d : %02d : %02d",
            hours,
            minutes,
            seconds
        )
    }
    AppText(
        text = durationText,
        modifier = modifier,
        color = AppColors.textPrimary,
        style = AppTypographyLocals.current.labelSmall,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Puts the game status on the left and, on the right, either the live score with a LIVE badge, a
 * countdown, or nothing.
 */
@Composable
fun renderEventStatus(data: EventHeaderData, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The status text takes the spare width and is ellipsized, so the right-hand group is
        // never squeezed.
        AppText(
            text = data.gameStatus ?: "",
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypographyLocals.current.labelSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(AppDimens.current.large))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Live takes precedence: showCountdown is only consulted when the event is not live.
            if (data.isLive) {
                AppText(
                    text = data.liveScore ?: "",
                    color = AppColors.textPrimary,
                    style = AppTypographyLocals.current.labelSmall,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(AppDimens.current.large))
                AppText(
                    text = "LIVE",
                    color = AppColors.textPrimary,
                    style = AppTypographyLocals.current.labelSmall,
                    modifier = Modifier
                        .background(AppColors.liveBackground, RoundedCornerShape(2))
                        .padding(AppDimens.current.small)
                )
            } else if (data.showCountdown) {
                val eventStart = data.eventStart
                // Compared with the clock on each recomposition, so the countdown is only added
                // while the start lies in the future; once that start has passed, a later
                // recomposition drops it.
                if (eventStart != null && eventStart > Instant.now()) {
                    renderCountdown(eventStart, textAlign = TextAlign.End)
                }
            }
        }
    }
}

/**
 * Builds the whole banner card; the defaults give a clickable card whose taps are discarded.
 */
@Composable
fun renderEventCard(
    modifier: Modifier,
    data: EventHeaderData,
    onClick: (ScreenEvent) -> Unit = {},
    enabled: Boolean = true,
) {
    // Looks the image up in the image loader's memory cache by its URL; a loader without a memory
    // cache counts as not cached.
    val isCached = LocalContext.current.imageLoader.memoryCache
        ?.get(MemoryCache.Key(data.imageUrl)) != null
    // The placeholder is skipped when the image is already in the memory cache
    val showPlaceholder = remember(data) { mutableStateOf(!isCached) }
    // A tap anywhere on the card sends NavigateToBannerDetails with this card's data, unless
    // enabled is false.
    Box(modifier = modifier.clickable(enabled = enabled) { onClick(HomeEvent.NavigateToBannerDetails(data)) }) {
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onState = { state -> showPlaceholder.value = state !is AsyncImagePainter.State.Success },
            contentScale = ContentScale.Crop,
        )
        // Declared after the image inside the Box, so the placeholder is drawn over it and fades
        // out on success instead of vanishing at once.
        AnimatedVisibility(
            visible = showPlaceholder.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
        }
        // Gradient scrim behind the header overlay
        Box(
            modifier = if (data.hasContent) {
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        listOf(AppColors.textOdd.copy(alpha = 0.4f), Color.Transparent)
                    )
                )
            } else {
                Modifier.fillMaxSize()
            }
        )
        // Declared last, so the header is drawn on top of the image, placeholder and scrim.
        if (data.hasContent) {
            renderEventHeader(Modifier.fillMaxSize(), data, onClick, enabled)
        }
    }
}
