/*
 * Renders a hot-bets block with Jetpack Compose: a header showing the offer count, one row per
 * offer, and a footer with amount, winnings and a button that selects every offer. showHotBets
 * lays these parts out top to bottom and passes the same onViewEvent callback and enabled flag to
 * every clickable part, so one flag disables both the per-offer chips and the all-offers button.
 * Each bet row holds its own flag; its info button sets the flag, which opens a modal bottom sheet
 * with that offer's eventInfos, and dismissing the sheet clears it. HotBetsData and
 * HotBetOfferViewState are only read here.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.PrimaryButton
import compose.LocalAppDimens
import app.events.ScreenEvent
import app.events.HotBetEvent
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import app.sporticon.SportIcon
import app.sporticon.SportIconFactory
import app.viewmodels.HomeViewModel.HotBetsOfferEventInfo as HotBetInfo
import app.viewmodels.HomeViewModel.HotBetOfferViewState
import app.viewmodels.HomeViewModel.HotBetsData
import com.belmenix.app.entities.domain.Sport
import kotlinx.coroutines.launch

/**
 * Draws the count centred over a badge image, so the badge grows with the number's text style
 * instead of using a fixed size.
 */
@Composable
private fun showCountBadge(count: Int) {
    Box(contentAlignment = Alignment.Center) {
        // With a 14.sp style at font scale 1, toDp gives 14.dp, so the badge is 21.dp tall and the
        // number sits inside it.
        val style = MaterialTheme.typography.bodyMedium
        // Badge image scales with the text size of the number drawn on top of it
        Image(
            painter = painterResource(2131231067),
            contentDescription = null,
            modifier = Modifier.height(with(LocalDensity.current) { style.fontSize.toDp() } * 1.5f),
            contentScale = ContentScale.FillHeight
        )
        Text(count.toString(), color = AppColors.badgeText, style = style)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun showDismissibleDialog(info: HotBetInfo, onDismissRequest: () -> Unit, modifier: Modifier) {
	// skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// The scope is remembered so it survives recomposition and can run hide() from a click handler
	// outside composition.
	val scope = rememberCoroutineScope()
	ModalBottomSheet(
		onDismissRequest = onDismissRequest,
		modifier = modifier,
		sheetState = sheetState,
		shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
		containerColor = Color.White,
		scrimColor = Color.Gray.copy(alpha = 0.7f)
	) {
		// invokeOnCompletion also runs if the hide coroutine is cancelled, so onDismissRequest is
		// still reported in that case.
		BottomSheetContent(info, scope, sheetState) {
			// Animate the sheet away before reporting the dismissal
			scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
		}
	}
}

/**
 * Shows one offer's odd as a chip; tapping it sends HotBetSingleClicked with that offer's
 * betSelectData, unless enabled is false.
 */
@Composable fun showOfferRow(offer: HotBetOfferViewState, modifier: Modifier = Modifier, onViewEvent: (ScreenEvent) -> Unit, enabled: Boolean) {
	// These colours are recomputed only when isInJalvedor changes, and the three always switch
	// together.
	val background = remember(offer.isInJalvedor) { if(offer.isInJalvedor) AppColors.selectedChip else AppColors.chipBackground }
	val text = remember(offer.isInJalvedor) { if (offer.isInJalvedor) AppColors.surface else AppColors.textPrimary }
	val border = remember(offer.isInJalvedor) { if(offer.isInJalvedor) AppColors.selectedChip else AppColors.chipBorder }
	val shape = RoundedCornerShape(2.dp)
	val dimensions = LocalAppDimens.current
	// Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
	// shape, and padding comes after clickable so the padded area also takes taps.
	Box(
		modifier = modifier.background(background, shape).border(1.dp, border, shape).clip(shape)
			.clickable(enabled = enabled) {
				onViewEvent(HotBetEvent.HotBetSingleClicked(offer.betSelectData))
			}
			.padding(horizontal = dimensions.spacingL, vertical = dimensions.spacingM)
	) {
		// maxLines 1 with ellipsis keeps a long odd from making the chip taller.
		Text(
			text = offer.odd,
			color = text,
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = MaterialTheme.typography.titleSmall
		)
	}
}

/**
 * Lays out badge, sport icon, names, info button and odd chip in one row, and owns the flag that
 * shows the info sheet.
 */
@Composable fun showBetItem(offer: HotBetOfferViewState, modifier: Modifier, onViewEvent: (ScreenEvent) -> Unit, enabled: Boolean) {
	// Remembered per row, so each row opens and closes its sheet on its own; the flag is set only
	// by the info button and cleared only by the sheet's dismiss callback.
	var errorHighlight by remember { mutableStateOf(false) }
	val dimensions = LocalAppDimens.current
	Row(
		modifier = modifier.background(AppColors.surface).padding(horizontal = dimensions.spacingXl, vertical = dimensions.spacingS),
		verticalAlignment = Alignment.CenterVertically
	) {
		showCountBadge(offer.number)
		val style = MaterialTheme.typography.bodyLarge
		// The icon height matches the bodyLarge font size, so it lines up with the offer name
		// beside it.
		val iconHeight = with(LocalDensity.current) { style.fontSize.toDp() }
		EventIcon(
			modifier = Modifier.padding(horizontal = dimensions.spacingXs).height(iconHeight),
			size = style.fontSize,
			icon = SportIconFactory.forSport(Sport(offer.sportId))
		)
		// The weight gives this column the width left after the badge, icon, info button and chip
		// are measured, so long names wrap or ellipsize here instead of pushing the chip off
		// screen.
		Column(Modifier.weight(1f)) {
			Text(offer.name, color = AppColors.textPrimary, style = style)
			Text(offer.eventName, color = AppColors.textSecondary, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
		}
		IconButton(onClick = { errorHighlight = true }, modifier = Modifier.align(Alignment.CenterVertically)) {
			Icon(Icons.Outlined.Info, contentDescription = null)
		}
		showOfferRow(offer, onViewEvent = onViewEvent, enabled = enabled)
	}
	// The sheet sits outside the Row; it is a modal, so its position in the tree does not change
	// the row layout.
	if(errorHighlight) {
		showDismissibleDialog(offer.eventInfos, { errorHighlight = false }, Modifier.fillMaxWidth())
	}
}

/**
 * onViewEvent defaults to a no-op and enabled to true, so the block can be shown without wiring
 * any events.
 */
@Composable fun showHotBets(hotBetsData: HotBetsData, modifier: Modifier, onViewEvent: (ScreenEvent) -> Unit = {}, enabled: Boolean = true) {
	Column(modifier = modifier) {
		showHotBetsSummary(Modifier.fillMaxWidth(), hotBetsData)
		showBetList(hotBetsData.offers, Modifier.fillMaxWidth(), onViewEvent, enabled)
		// A thin coloured band plus a divider separates the offer list from the footer.
		Spacer(
			Modifier.height(LocalAppDimens.current.spacingS).fillMaxWidth().background(AppColors.separatorBackground)
		)
		HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
		showHotBetsInfo(Modifier.fillMaxWidth(), hotBetsData, enabled, onViewEvent)
	}
}

/**
 * Footer that shows the stake amount and winnings and the button that selects every offer at once.
 */
@Composable private fun showHotBetsInfo(modifier: Modifier, hotBets: HotBetsData, enabled: Boolean, onViewEvent: (ScreenEvent) -> Unit) {
	val dimensions = LocalAppDimens.current
	Row(
		modifier = modifier.background(AppColors.surface).padding(horizontal = dimensions.spacingXl, vertical = dimensions.spacingS),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Weights 2f and 3f split the row so the text gets 2/5 and the button 3/5 of the width
		// left after padding.
		Column(Modifier.weight(2f)) {
			Text(
				String.format(stringResource(2131886409), hotBets.amount),
				Modifier.fillMaxWidth(),
				color = AppColors.labelText,
				style = MaterialTheme.typography.bodySmall
			)
			Text(
				hotBets.winnings,
				Modifier.fillMaxWidth(),
				color = AppColors.textPrimary,
				style = MaterialTheme.typography.titleMedium
			)
		}
		PrimaryButton(Modifier.weight(3f), stringResource(2131886405), enabled) {
			// Sends a new ArrayList of every offer's betSelectData, in list order; with no offers
			// the list is empty but the event is still sent.
			onViewEvent(HotBetEvent.HotBetAllClicked(ArrayList(hotBets.offers.map { it.betSelectData })))
		}
	}
}

@Composable private fun showHotBetsSummary(modifier: Modifier, hotBets: HotBetsData) {
	val dimensions = LocalAppDimens.current
	Row(
		modifier = modifier.background(AppColors.headerBackground).padding(horizontal = dimensions.spacingXl, vertical = dimensions.spacingS),
		verticalAlignment = Alignment.CenterVertically
	) {
		Column(Modifier.weight(1f)) {
			Text(
				stringResource(2131886408),
				Modifier.fillMaxWidth(),
				color = AppColors.surface,
				style = MaterialTheme.typography.titleLarge
			)
			Spacer(Modifier.height(dimensions.spacingXxs))
			Text(
				String.format(stringResource(2131886407), hotBets.offers.size),
				Modifier.fillMaxWidth(),
				color = AppColors.surface,
				style = MaterialTheme.typography.bodyMedium
			)
		}
		EventIcon(size = 32.sp, icon = SportIcon.ResourceIcon(2131231044))
	}
}

@Composable private fun showBetList(offers: List<HotBetOfferViewState>, modifier: Modifier, onViewEvent: (ScreenEvent) -> Unit, enabled: Boolean) {
	Column(modifier = modifier) {
		// A divider follows every item, the last one included; an empty list draws nothing.
		offers.forEach {
			showBetItem(it, Modifier.fillMaxWidth(), onViewEvent, enabled)
			HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
		}
	}
}
