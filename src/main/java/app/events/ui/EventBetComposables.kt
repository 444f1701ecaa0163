/*
 * Draws an event's bet outcomes inside a list card and links them to the quickbet state.
 * EventItemCard turns its callbacks into EventListAction values and passes everything to
 * EventItemRow. EventItemRow chooses between two layouts: a fixed strip of up to three square
 * boxes (EventItemContent with BetInfoCell) or a grid of text rows (EventBetSections with
 * BetInfoTextRow). It also shows the quickbet panel under the event whose id the quickbet state
 * carries. Both cell kinds derive colors from the free-bet, jalvedor, lock and selection flags,
 * keep them in Animatable values and start EventBetBoxAnimation when the odds direction or lock
 * changes. The row measures itself after layout and asks its caller to scroll so the opened panel
 * is visible.
 */
package app.events.ui

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.quickbet.QuickbetContainer
import app.bet.quickbet.QuickbetManager
import app.events.layout.EventCardLayout
import app.events.layout.EventCardLayoutConfig
import app.events.layout.HeaderWidth
import app.sporticon.EventIcon
import app.lifecycle.AppColors
import app.shapes.BottomEndTriangleShape
import app.shapes.TopEndTriangleShape
import app.sporticon.SportIconFactory
import compose.LocalAppDimens
import com.belmenix.app.entities.domain.EmptyEventBetCell
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Length of each color tween started by launchColorAnimation; 300 ms becomes tween(300).
 */
val refreshInterval: Duration = 300.milliseconds

@Composable
fun EventItemContent(
    event: EventItemData,
    isOdds: Boolean,
    modifier: Modifier,
    currencySign: Boolean,
    quickbetManager: QuickbetContainer,
    onBoxClick: (EventBetInfoData) -> Unit,
) {
    // Read once so the box size and the score labels below use the same theme styles.
    val typography = MaterialTheme.typography
    // The bet boxes are square, three lines of the medium title style high.
    val boxSize = with(LocalDensity.current) { (typography.titleMedium.lineHeight * 3f).toDp() }
    // Shared spacing values; itemSpacing separates the score column, the bet strip and each box.
    val dimens = LocalAppDimens.current
    Row(
        modifier = modifier.height(boxSize),
        horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Scores are read into a local so the null check also smart-casts them for the call below.
        val scores = event.scores
        // Contests never show the score column, even when scores are present.
        if (!event.isContest && scores != null) {
            OutcomeLabels(scores.first, scores.second, Modifier.fillMaxHeight(), typography.titleSmall)
        }
        // Reserves room for exactly three square boxes and their two gaps. For example, with a 60
        // dp box and a 4 dp spacing the strip is 4 × 2 + 60 × 3 = 188 dp wide. Cells are weighted,
        // so two bets share that width: (188 − 4) / 2 = 92 dp each.
        Row(
            modifier = Modifier.fillMaxHeight().width(dimens.itemSpacing * 2f + boxSize * 3f),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first row of bet infos is used here, and filterIsInstance drops any cell
            // that is not an EventBetInfoData, such as EmptyEventBetCell. The chain yields null
            // when bets or the rows are missing.
            val betInfos = event.bets?.eventBetInfos?.firstOrNull()?.filterIsInstance<EventBetInfoData>()
            // A contest, missing bets or an empty first row all fall through to the single
            // placeholder box.
            if (!event.isContest && !betInfos.isNullOrEmpty()) {
                // Any bets beyond the third are not drawn in this layout.
                for (betInfo in betInfos.take(3)) {
                    // A box is marked selected only when isOdds is true and the quickbet
                    // selection's outcome id matches this bet's outcome id. EventItemRow passes
                    // its isQuickbetOpen value into this parameter.
                    val selection = if (isOdds) quickbetManager.state.infosOrNull else null
                    val isSelected = selection != null && betInfo.betSelectData.outcomeId == selection.outcomeId
                    // isOdds here carries the selection match, and currencySign decides whether
                    // the cell accepts clicks.
                    BetInfoCell(
                        betInfo,
                        Modifier.height(boxSize).weight(1f),
                        isOdds = isSelected,
                        currencySign = currencySign,
                        onClick = { onBoxClick(betInfo) },
                    )
                }
            } else {
                // The placeholder fills the whole strip and uses the same 2 dp rounded frame as a
                // bet box.
                Box(
                    Modifier.fillMaxSize()
                        .background(AppColors.boxBackground, RoundedCornerShape(2.dp))
                        .border(1.dp, AppColors.neutral, RoundedCornerShape(2.dp)),
                ) {
                    // The text is a single ellipsized line, centered in the box.
                    Text(
                        stringResource(2131886806),
                        Modifier.align(Alignment.Center),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
        }
    }
}

/**
 * Square bet box showing the tip text, or a lock icon, above the odd. It colors itself from the
 * bet's flags and animates those colors through EventBetBoxAnimation. Two triangles at the right
 * corners sit on top of the content.
 */
@Composable
fun BetInfoCell(
    eventBetInfo: EventBetInfoData,
    modifier: Modifier,
    bidTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    lineTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
    isOdds: Boolean,
    currencySign: Boolean,
    onClick: () -> Unit,
) {
    // Free-bet colors take precedence over jalvedor colors, and each one has a stronger variant
    // once the outcome is in the jalvedor.
    val backgroundColor = remember(eventBetInfo.isFreeBet, eventBetInfo.isInJalvedor) {
        // Example: a free bet that is also in the jalvedor gets AppColors.freeBet, and a plain bet
        // gets boxBackground.
        if (eventBetInfo.isFreeBet) {
            if (eventBetInfo.isInJalvedor) AppColors.freeBet else AppColors.freeBetBackground
        } else {
            if (eventBetInfo.isInJalvedor) AppColors.jalvedor else AppColors.boxBackground
        }
    }
    // The selection highlight overrides the free-bet and jalvedor borders.
    val borderColor = remember(isOdds, eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet) {
        // The branches are checked in order, so a selected free bet still gets the highlight
        // border.
        when {
            isOdds -> AppColors.highlight
            eventBetInfo.isFreeBet -> AppColors.freeBet
            eventBetInfo.isInJalvedor -> AppColors.jalvedor
            else -> AppColors.neutral
        }
    }
    // The lock state is checked first, so a locked outcome is muted even when it is in the
    // jalvedor.
    val tipColor = remember(eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet, eventBetInfo.isLocked) {
        // A locked free bet gets freeBetLocked. Any other locked bet gets neutral, whatever its
        // jalvedor state.
        when {
            eventBetInfo.isLocked && eventBetInfo.isFreeBet -> AppColors.freeBetLocked
            eventBetInfo.isLocked -> AppColors.neutral
            eventBetInfo.isInJalvedor -> AppColors.jalvedorText
            eventBetInfo.isFreeBet -> AppColors.freeBetText
            else -> AppColors.textPrimary
        }
    }
    // Same ordering rules as the tip color, so the odd and the tip always share a color.
    val oddColor = remember(eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet, eventBetInfo.isLocked, eventBetInfo.isLocked) {
        when {
            eventBetInfo.isLocked && eventBetInfo.isFreeBet -> AppColors.freeBetLocked
            eventBetInfo.isLocked -> AppColors.neutral
            eventBetInfo.isInJalvedor -> AppColors.jalvedorText
            eventBetInfo.isFreeBet -> AppColors.freeBetText
            else -> AppColors.textPrimary
        }
    }
    // Each Animatable is keyed on its target color. When the flags change, a new Animatable starts
    // directly at the new color and does not tween from the old one.
    val background = remember(backgroundColor) { Animatable(backgroundColor) }
    val border = remember(borderColor) { Animatable(borderColor) }
    val tip = remember(tipColor) { Animatable(tipColor) }
    val odd = remember(oddColor) { Animatable(oddColor) }
    // Corner indicators start with the background color, so they are invisible until animated.
    val upIndicator = remember(backgroundColor) { Animatable(backgroundColor) }
    // Same reset as the up indicator, for the bottom corner.
    val downIndicator = remember(backgroundColor) { Animatable(backgroundColor) }
    // Passed to the animation so each color tween can run in its own coroutine, outliving a single
    // effect step.
    val scope = rememberCoroutineScope()
    // Read into a local so the effect key and the argument are the same value.
    val upOrDown = eventBetInfo.upOrDown
    // Restarts only when the odds direction or the lock state changes. Changes in the other flags
    // alone do not rerun the animation.
    LaunchedEffect(upOrDown, eventBetInfo.isLocked) {
        EventBetBoxAnimation(eventBetInfo, upOrDown, background, backgroundColor, border, borderColor, tip, tipColor, odd, oddColor, upIndicator, downIndicator, scope)
    }
    // Background, border and clip all use the same 2 dp corner radius, so the ripple stays inside
    // the drawn frame.
    Box(
        modifier
            .background(background.value, RoundedCornerShape(2.dp))
            .border(if (isOdds) 2.dp else 1.dp, border.value, RoundedCornerShape(2.dp))
            .clip(RoundedCornerShape(2.dp))
            .clickable(
                enabled = currencySign && (eventBetInfo.isInJalvedor || !eventBetInfo.isLocked),
                onClick = onClick,
            ),
    ) {
        // The column fills the box so the tip and the odd stay centered as a pair.
        Column(
            Modifier.fillMaxSize().align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When locked, the tip text is replaced by a lock icon tinted with the tip color.
            if (!eventBetInfo.isLocked) {
                Text(
                    eventBetInfo.tipText,
                    color = tip.value,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bidTextStyle,
                )
            } else {
                // The icon is one bid-text line high, so locking does not change the box layout.
                EventIcon(
                    Modifier.size(with(LocalDensity.current) { bidTextStyle.lineHeight.toDp() }),
                    14.sp,
                    SportIconFactory.fromIconName("styles-locked-full"),
                    tip.value,
                )
            }
            // Fixed 4 dp gap between the tip or lock and the odd.
            Spacer(Modifier.height(4.dp))
            // The odd is shown in both the locked and unlocked states, only its color differs.
            Text(
                eventBetInfo.odd,
                color = odd.value,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = lineTextStyle,
            )
        }
        // indicatorSize sets the size of both corner triangles.
        val dimens = LocalAppDimens.current
        // Drawn after the column, so it paints over the content at the top-right corner.
        Box(
            Modifier.size(dimens.indicatorSize)
                .align(Alignment.TopEnd)
                .background(upIndicator.value, TopEndTriangleShape()),
        )
        // Bottom-right counterpart; it has its own Animatable so up and down can be colored
        // independently.
        Box(
            Modifier.size(dimens.indicatorSize)
                .align(Alignment.BottomEnd)
                .background(downIndicator.value, BottomEndTriangleShape()),
        )
    }
}

/**
 * Full event row: the team header, the bet area and, when the quickbet belongs to this event, the
 * quickbet panel below. After each layout pass it records its bounds so it can ask the caller to
 * scroll the panel into view.
 */
@Composable
fun EventItemRow(
    event: EventItemData,
    modifier: Modifier,
    onDetailClick: () -> Unit,
    onOutcomeLabelClick: (EventBetInfoData) -> Unit,
    onCompareClick: (Any) -> Unit,
    isOdds: Boolean,
    currencySign: Boolean,
    quickbetManager: QuickbetContainer,
    betSelection: ShowConfiguration,
    OnBetBoxClick: (Float) -> Unit,
) {
    // The quickbet panel is shown below the event it was opened for.
    val isQuickbetOpen = if (currencySign) {
        // The `when` is exhaustive over the quickbet states. UnrecoverableError carries the event
        // id directly, and the other open states carry it in their infos.
        val quickbetEventId = when (val state = quickbetManager.state) {
            // No quickbet UI maps to null, which never equals an event id, so the panel stays
            // closed.
            QuickbetManager.QuickbetState.NoQuickbetUI -> null
            is QuickbetManager.QuickbetState.QuickbetInitializing -> state.infos.eventId
            is QuickbetManager.QuickbetState.InteractableUI -> state.infos.eventId
            is QuickbetManager.QuickbetState.WaitingForApi -> state.infos.eventId
            is QuickbetManager.QuickbetState.WaitingForSubmission -> state.infos.eventId
            is QuickbetManager.QuickbetState.SubmissionSuccess -> state.infos.eventId
            is QuickbetManager.QuickbetState.UnrecoverableError -> state.eventId
        }
        // Only the row whose id matches opens the panel, so at most one row per state shows it.
        quickbetEventId == event.id
    } else {
        // When currencySign is false the quickbet state is not read at all.
        false
    }
    // Written by onGloballyPositioned and not read elsewhere in this composable.
    val position = remember { mutableStateOf(Offset.Zero) }
    // Its height is the key of the scroll effect below.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Falls back to zero when there are no parent coordinates, which makes bottom equal the row's
    // own bottom.
    val parentSize = remember { mutableStateOf(IntSize.Zero) }
    // The row's bounds in its parent, read by the derived bottom value.
    val bounds = remember { mutableStateOf(Rect.Zero) }
    // How far the row's bottom lies below its parent's (the list's) bottom. For example, a row
    // ending at 1300 px in a parent 1200 px high gives 100 px, the distance to scroll.
    val bottom = remember { derivedStateOf { bounds.value.bottom - parentSize.value.height } }
    // Dimension values used for the padding and the quickbet offset.
    val dimens = LocalAppDimens.current
    // Converted to pixels so it can be added to the pixel distance from bounds.
    val offsetPx = with(LocalDensity.current) { dimens.quickbetOffset.toPx() }
    // Reruns each time the measured height changes. Opening the panel makes the row taller, so the
    // scroll request follows the new layout.
    LaunchedEffect(size.value.height) {
        if (isQuickbetOpen) {
            // Adds the offset and never asks for a negative scroll. For example, a row bottom 200
            // px above the parent bottom with a 40 px offset gives −200 + 40 = −160, which becomes
            // 0.
            OnBetBoxClick((bottom.value + offsetPx).coerceAtLeast(0f))
        }
    }
    // The whole row opens the event details, but only while isOdds is true.
    Column(
        modifier = modifier
            .clickable(enabled = isOdds, onClick = onDetailClick)
            .onGloballyPositioned { coordinates ->
                size.value = coordinates.size
                // Root position and parent bounds are both captured on every layout pass.
                position.value = coordinates.positionInRoot()
                // These are the bounds relative to the parent, which the derived bottom compares
                // with the parent height.
                bounds.value = coordinates.boundsInParent()
                // A null parent gives IntSize.Zero and not a failure.
                parentSize.value = coordinates.parentLayoutCoordinates?.size ?: IntSize.Zero
            },
    ) {
        // Missing bets count as the classic layout.
        val classicBet = event.bets?.isClassicBet ?: true
        // Classic rows give the header 30 percent of the width; other rows let it fill.
        val headerWidth = remember(classicBet) {
            // The value is remembered per layout kind, so the header width is created again only
            // when classicBet changes.
            if (classicBet) HeaderWidth.Percent(30) else HeaderWidth.Fill
        }
        // The layout receives a header slot and a bet slot; the header wraps the team content in a
        // Column.
        EventCardLayout(
            Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding),
            EventCardLayoutConfig(headerWidth, dimens.verticalPadding, dimens.itemSpacing),
            { Column { EventTeamsContent(event, betSelection, classicBet)() } },
            {
                // Classic events use the three-box strip; others use the grid of text rows.
                if (classicBet) {
                    // Arguments are positional: isQuickbetOpen fills the callee's isOdds, and this
                    // row's isOdds fills its currencySign, which enables cell clicks.
                    EventItemContent(event, isQuickbetOpen, Modifier, isOdds, quickbetManager, onOutcomeLabelClick)
                } else {
                    // Same positional mapping as the classic branch, so selection follows the open
                    // quickbet.
                    EventBetSections(event, isQuickbetOpen, Modifier, isOdds, quickbetManager, onOutcomeLabelClick)
                }
            },
        )
        // The panel is added inside the measured column, which is what changes the row height
        // watched above.
        if (isQuickbetOpen) {
            // Remembered so the same interaction source is kept across recompositions of the open
            // panel.
            val interactionSource = remember { MutableInteractionSource() }
            // Swallows clicks so they do not reach the event row below.
            EventBetBox(
                Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {})
                    .fillMaxWidth(),
                quickbetManager,
                onCompareClick,
            )
        }
    }
}

/**
 * Adapts list-level inputs to EventItemRow. It wraps clicks into EventListAction values: an event
 * click with the id, a bet box click with the selection data, and a quickbet event.
 */
@Composable
fun EventItemCard(
    data: EventItemData,
    modifier: Modifier,
    onViewEvent: (EventListAction) -> Unit,
    isExpanded: Boolean,
    isCompact: Boolean,
    quickbetContainer: QuickbetContainer,
    showConfiguration: ShowConfiguration,
    requestScroll: (Float) -> Unit,
) {
    // isExpanded becomes the row's isOdds, isCompact its currencySign, and requestScroll receives
    // the scroll distance in pixels.
    EventItemRow(
        event = data,
        modifier = modifier,
        onDetailClick = { onViewEvent(EventListAction.EventClick(data.id)) },
        onOutcomeLabelClick = { onViewEvent(EventListAction.BetBoxClick(it.betSelectData)) },
        onCompareClick = { onViewEvent(EventListAction.QuickbetEvent(it as JalveDorEvent)) },
        isOdds = isExpanded,
        currencySign = isCompact,
        quickbetManager = quickbetContainer,
        betSelection = showConfiguration,
        OnBetBoxClick = requestScroll,
    )
}

/**
 * Text-row version of the bet cell for the non-classic grid. It uses the same color rules and
 * animation as BetInfoCell, with the tip on the left and the odd or lock icon on the right.
 */
@Composable
fun BetInfoTextRow(
    eventBetInfo: EventBetInfoData,
    modifier: Modifier,
    bidTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    lineTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
    isOdds: Boolean,
    currencySign: Boolean,
    onClick: () -> Unit,
) {
    // Free-bet colors come before jalvedor colors, and each has a stronger variant when the bet is
    // in the jalvedor.
    val backgroundColor = remember(eventBetInfo.isFreeBet, eventBetInfo.isInJalvedor) {
        if (eventBetInfo.isFreeBet) {
            if (eventBetInfo.isInJalvedor) AppColors.freeBet else AppColors.freeBetBackground
        } else {
            if (eventBetInfo.isInJalvedor) AppColors.jalvedor else AppColors.boxBackground
        }
    }
    // The selection highlight wins over the free-bet and jalvedor borders.
    val borderColor = remember(isOdds, eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet) {
        when {
            isOdds -> AppColors.highlight
            eventBetInfo.isFreeBet -> AppColors.freeBet
            eventBetInfo.isInJalvedor -> AppColors.jalvedor
            else -> AppColors.neutral
        }
    }
    // Lock is checked first, so a locked bet is muted even when it is in the jalvedor.
    val tipColor = remember(eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet, eventBetInfo.isLocked) {
        when {
            eventBetInfo.isLocked && eventBetInfo.isFreeBet -> AppColors.freeBetLocked
            eventBetInfo.isLocked -> AppColors.neutral
            eventBetInfo.isInJalvedor -> AppColors.jalvedorText
            eventBetInfo.isFreeBet -> AppColors.freeBetText
            else -> AppColors.textPrimary
        }
    }
    // Identical rules to the tip color, keeping the odd and tip in step.
    val oddColor = remember(eventBetInfo.isInJalvedor, eventBetInfo.isFreeBet, eventBetInfo.isLocked, eventBetInfo.isLocked) {
        when {
            eventBetInfo.isLocked && eventBetInfo.isFreeBet -> AppColors.freeBetLocked
            eventBetInfo.isLocked -> AppColors.neutral
            eventBetInfo.isInJalvedor -> AppColors.jalvedorText
            eventBetInfo.isFreeBet -> AppColors.freeBetText
            else -> AppColors.textPrimary
        }
    }
    // Keyed on the target colors, so a flag change starts a fresh Animatable at the new color.
    val background = remember(backgroundColor) { Animatable(backgroundColor) }
    val border = remember(borderColor) { Animatable(borderColor) }
    val tip = remember(tipColor) { Animatable(tipColor) }
    // Like the other three, this is passed with its target color to EventBetBoxAnimation.
    val odd = remember(oddColor) { Animatable(oddColor) }
    // Corner indicators start with the background color, so they are invisible until animated.
    val upIndicator = remember(backgroundColor) { Animatable(backgroundColor) }
    // Bottom corner indicator, also reset whenever the background color changes.
    val downIndicator = remember(backgroundColor) { Animatable(backgroundColor) }
    // Scope handed to the animation for launching the color tweens.
    val scope = rememberCoroutineScope()
    // Local copy used both as the effect key and as an argument.
    val upOrDown = eventBetInfo.upOrDown
    // Reruns only on a direction or lock change, as in BetInfoCell.
    LaunchedEffect(upOrDown, eventBetInfo.isLocked) {
        EventBetBoxAnimation(eventBetInfo, upOrDown, background, backgroundColor, border, borderColor, tip, tipColor, odd, oddColor, upIndicator, downIndicator, scope)
    }
    // Same frame, border widths and click rule as BetInfoCell: clickable when currencySign is true
    // and the bet is unlocked or in the jalvedor.
    Box(
        modifier
            .background(background.value, RoundedCornerShape(2.dp))
            .border(if (isOdds) 2.dp else 1.dp, border.value, RoundedCornerShape(2.dp))
            .clip(RoundedCornerShape(2.dp))
            .clickable(
                enabled = currencySign && (eventBetInfo.isInJalvedor || !eventBetInfo.isLocked),
                onClick = onClick,
            ),
    ) {
        // cellPadding and cellSpacing size the inner row; indicatorSize sizes the corner
        // triangles.
        val dimens = LocalAppDimens.current
        // Aligned to the start, so the text sits at the left of the cell.
        Row(
            Modifier.fillMaxWidth()
                .padding(horizontal = dimens.cellPadding, vertical = dimens.cellPadding)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(dimens.cellSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tip takes the remaining width and stays visible when locked, unlike in the
            // square cell.
            Text(eventBetInfo.tipText, Modifier.weight(1f), color = tip.value, style = bidTextStyle)
            // Only the odd is swapped for the lock icon here.
            if (!eventBetInfo.isLocked) {
                Text(
                    eventBetInfo.odd,
                    color = odd.value,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = lineTextStyle,
                )
            } else {
                // Sized to one line of the odd style, so a locked cell keeps the same height.
                EventIcon(
                    Modifier.size(with(LocalDensity.current) { lineTextStyle.lineHeight.toDp() }),
                    14.sp,
                    SportIconFactory.fromIconName("styles-locked-full"),
                    tip.value,
                )
            }
        }
        // Painted over the row at the top-right corner.
        Box(
            Modifier.size(dimens.indicatorSize)
                .align(Alignment.TopEnd)
                .background(upIndicator.value, TopEndTriangleShape()),
        )
        // Painted over the row at the bottom-right corner.
        Box(
            Modifier.size(dimens.indicatorSize)
                .align(Alignment.BottomEnd)
                .background(downIndicator.value, BottomEndTriangleShape()),
        )
    }
}

/**
 * Draws every row of bet infos as a horizontal line of equally weighted cells. Null bets or null
 * rows draw an empty column.
 */
@Composable
fun EventBetSections(
    event: EventItemData,
    isOdds: Boolean,
    modifier: Modifier,
    currencySign: Boolean,
    quickbetManager: QuickbetContainer,
    onBoxClick: (EventBetInfoData) -> Unit,
) {
    // The same cellSpacing separates rows here and cells within each row below.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.cellSpacing)) {
        // Rows are drawn in their given order.
        event.bets?.eventBetInfos?.forEach { row ->
            Row(
                Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.cellSpacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Each cell gets weight 1, so a row of three items splits the width into thirds.
                // For example, [bet, empty, bet] leaves the middle third blank and keeps the
                // columns aligned with full rows.
                for (item in row) {
                    // Only these two cell kinds produce anything; the when has no other branch.
                    when (item) {
                        is EmptyEventBetCell -> Box(Modifier.weight(1f))
                        is EventBetInfoData -> {
                            // Selection matches on outcome id only while isOdds is true.
                            val selection = if (isOdds) quickbetManager.state.infosOrNull else null
                            val isSelected = selection != null && item.betSelectData.outcomeId == selection.outcomeId
                            // fillMaxHeight together with the row's intrinsic max height makes
                            // every cell in a row as tall as the tallest one.
                            BetInfoTextRow(
                                item,
                                Modifier.weight(1f).fillMaxHeight(),
                                isOdds = isSelected,
                                currencySign = currencySign,
                                onClick = { onBoxClick(item) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Two centered single-line labels stacked on a score background. EventItemContent passes the two
 * score values here.
 */
@Composable
fun OutcomeLabels(
    outcome1: String,
    outcome2: String,
    modifier: Modifier,
    style: TextStyle,
) {
    // SpaceEvenly spreads both labels over the height given by the caller, which is the full box
    // height.
    Column(
        modifier
            .background(AppColors.scoreBackground, RoundedCornerShape(2.dp))
            .padding(horizontal = LocalAppDimens.current.itemSpacing),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Long labels are cut to one line with an ellipsis.
        Text(
            outcome1,
            Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
        // Same styling as the first label.
        Text(
            outcome2,
            Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Info icon that shows infoText in a plain tooltip when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoBanner(modifier: Modifier = Modifier, infoText: String) {
    // The tooltip state is remembered so it survives recomposition.
    val tooltipState = rememberTooltipState()
    // show() suspends, so the click launches it in this remembered scope.
    val scope = rememberCoroutineScope()
    // The position provider places the tooltip relative to the icon.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(infoText) } },
        state = tooltipState,
        modifier = modifier,
    ) {
        // No content description is set on the icon.
        Icon(
            Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.clickable { scope.launch { tooltipState.show() } },
        )
    }
}

/**
 * Starts a tween of the given Animatable toward color over refreshInterval and returns at once
 * without waiting for it to finish.
 */
fun launchColorAnimation(
    state: androidx.compose.animation.core.Animatable<Color, AnimationVector4D>,
    scope: CoroutineScope,
    color: Color,
) {
    // A later animateTo on the same Animatable cancels a tween that is still running, so the last
    // requested color wins.
    scope.launch { state.animateTo(color, tween(refreshInterval.inWholeMilliseconds.toInt())) }
}
