/*
 * Renders the bets screen, choosing between a league layout and a single-day layout based on the
 * variant in the view state. BetsScreen reports lifecycle resume and pause, forwards one-off
 * navigation events, and wraps BetsContent in ErrorButton. BetsContent creates one LazyListState
 * and hands it to whichever list is shown, so sport changes can reset that list to the top before
 * the load event is sent. User actions in these composables are passed up as ScreenEvent values
 * through onViewEvent or onClick. The collapsible header rows read the list's layout info to
 * scroll themselves back into view.
 */
package app.sport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adaptive.ScrollPosition
import app.galrorix.GalroRixLazyColumn
import app.galrorix.GalroRixState
import app.galrorix.rememberGalroRixState
import app.events.ScreenEvent
import app.events.ErrorEvent
import app.events.SportsEvent
import app.events.UpdateScrollPositionEvent
import app.footer.GreeceFooter
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.theme.nonScaledSp
import app.adaptive.ErrorButton
import app.ui.effects.LifecycleEffect
import app.ui.effects.NavEvent
import app.ui.effects.rememberPersistedLazyListState as rememberPersistentListState
import app.ui.error.GenericErrorContent
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.ui.sports.SportsRow
import app.viewmodels.BetsViewModel
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch

@Composable
fun BetsContent(
    state: BetsViewModel.BetsViewState,
    onViewEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    val header = state.header
    val sportSelector = header.selector
    // The list state is created with the header's selector and a callback that reports scroll
    // positions as UpdateScrollPositionEvent under SCROLL_KEY_BETS. Both list layouts below
    // receive this same state, which lets the sport-row click reset it.
    val listState = rememberPersistentListState(sportSelector) { onViewEvent(UpdateScrollPositionEvent("SCROLL_KEY_BETS", it)) }

    Column(modifier) {
        // Click callbacks are not coroutines, so this composition-scoped scope is used to launch
        // the suspend scroll calls.
        val coroutineScope = rememberCoroutineScope()

        // The sports row reports its own scroll position under a separate key, KEY_SPORT_ROW, so
        // it is stored apart from the list's position.
        if (state.showSportsRow) {
            SportsRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface),
                sports = state.sports.toImmutableMap(),
                initialScrollPosition = header.sportsRowScrollPosition,
                onPersistScrollPosition = { onViewEvent(UpdateScrollPositionEvent("KEY_SPORT_ROW", it)) },
                selectedId = state.selectedSportId,
                onSportClick = { sportId ->
                    // Jump back to the top of the list when another sport is picked
                    coroutineScope.launch { listState.scrollToItem(0) }
                    onViewEvent(SportsEvent.LoadSport(sportId))
                },
            )
        }

        // weight(1f) gives this box all the height left below the optional sports row, so the list
        // fills the rest of the column.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Only Error, Sport and Today content produce a body; any other variant leaves the box
            // empty.
            when (val groups = state.content) {
                is BetsViewModel.ScreenData.Error -> {
                    // While a load is running the error content is not drawn, so an earlier error
                    // does not stay on screen during a retry.
                    if (!state.isLoading) {
                        GenericErrorContent(
                            modifier = Modifier.fillMaxSize(),
                            error = groups.error,
                            onButtonClick = { onViewEvent(ErrorEvent.Retry) },
                            enabled = true,
                        )
                    }
                }

                is BetsViewModel.ScreenData.Sport -> {
                    // The footer is passed as null while loading, so it only appears under
                    // finished content. The same rule applies to the Today branch.
                    OddsBoostRow(
                        state = groups,
                        oddsBoostRowScrollPositions = header.oddsBoostRowScrollPositions,
                        onViewEvent = onViewEvent,
                        modifier = Modifier.fillMaxSize(),
                        scrollState = listState,
                        footer = if (state.isLoading) null else state.footer
                    )
                }

                is BetsViewModel.ScreenData.Today -> {
                    SportGroupItem(
                        state = groups,
                        onViewEvent = onViewEvent,
                        modifier = Modifier.fillMaxSize(),
                        scrollState = listState,
                        footer = if (state.isLoading) null else state.footer
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
fun BetsScreen(
    state: BetsViewModel.BetsViewState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit,
    onNavigationEvent: (NavEvent) -> Unit = {}
) {
    // Resume and pause are turned into screen events so the view model can start and stop its work
    // with the screen.
    LifecycleEffect(
        onResume = { onViewEvent(SportsEvent.OnScreenResume) },
        onPause = { onViewEvent(SportsEvent.OnScreenPause) }
    )

    // The effect restarts only when state.event changes to a different value. A null event
    // forwards nothing.
    LaunchedEffect(state.event) {
        state.event?.let { onNavigationEvent(it) }
    }

    // ErrorButton receives uiError and isLoading together with a content lambda that draws
    // BetsContent at full size.
    ErrorButton(
        onViewEvent,
        modifier,
        state.uiError,
        state.isLoading
    ) {
        BetsContent(state, onViewEvent, Modifier.fillMaxSize())
    }
}

/**
 * Header row of a league section. Every click sends League(leagueId). When the row is enabled and
 * its header has partly scrolled above the viewport, the click first launches a scroll that brings
 * it back to the top.
 */
@Composable
fun StyleToggleRow(
    state: BetsViewModel.Section,
    text: String,
    enabled: Boolean,
    galroRixState: GalroRixState,
    modifier: Modifier = Modifier,
    onClick: (ScreenEvent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier
            .background(AppColors.surfaceVariant)
            .clickable {
                // The scroll runs asynchronously in the launched coroutine, so the League event
                // below is sent without waiting for it. The event is sent whether or not the row
                // is enabled.
                if (enabled) {
                    // Bring the header back into view when it has scrolled under the top edge
                    coroutineScope.launch {
                        val listState = galroRixState.listState
                        // The header is found by matching the lazy item key to text, so the list
                        // must use this row's text as its key. If the header is not visible,
                        // firstOrNull gives null and nothing scrolls. An offset of -40 means 40 px
                        // are hidden above the top edge, which starts the animation.
                        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == text }
                        if (item != null && item.offset < 0) {
                            listState.animateScrollToItem(item.index)
                        }
                    }
                }
                onClick(SportsEvent.LeagueSelection.League(state.leagueId))
            }
            .padding(LocalAppDimens.current.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(LocalAppDimens.current.large))
        Box(
            Modifier
                .size(6.dp)
                .background(AppColors.accent, RoundedCornerShape(3))
        )
        Spacer(Modifier.size(LocalAppDimens.current.small))

        // weight(1f) lets the title take the remaining width and ellipsize on one line, so the
        // trailing icon always keeps its space.
        Text(
            text = state.title,
            modifier = Modifier.weight(1f),
            color = AppColors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.size(LocalAppDimens.current.small))

        // Height of the toggle icon, used to cap the size of the progress indicator
        var iconHeight by remember { mutableIntStateOf(Int.MAX_VALUE) }
        // iconHeight begins at Int.MAX_VALUE, so before the icon has been measured the cap has no
        // effect and the indicator uses indicatorSize. The value is remembered across loading
        // changes. For example, a 42 px icon at density 3 caps the indicator at 14 dp.
        if (state.isLoading) {
            val maxSize = with(LocalDensity.current) { iconHeight.toDp() }
            CircularProgressIndicator(
                Modifier.size(LocalAppDimens.current.indicatorSize.coerceAtMost(maxSize))
            )
        } else {
            // onSizeChanged stores the icon's pixel height on each layout, which feeds the cap
            // above. The minus icon shows when enabled and the plus icon otherwise.
            EventIcon(
                modifier = Modifier.onSizeChanged { iconHeight = it.height },
                size = nonScaledSp(14.sp),
                icon = SportIconFactory.fromIconName(if (enabled) "styles-minus" else "styles-plus"),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * League layout. The shared LazyListState is wrapped in a GalroRixState, and oddsBoostItems builds
 * the rows. The rows receive the same galroRixState so their headers can look up and scroll the
 * list.
 */
@Composable
fun OddsBoostRow(
    state: BetsViewModel.ScreenData.Sport,
    oddsBoostRowScrollPositions: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
    onViewEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    footer: GreeceFooter?
) {
    val galroRixState = rememberGalroRixState(scrollState)
    GalroRixLazyColumn(
        modifier = modifier,
        state = galroRixState
    ) {
        oddsBoostItems(
            state = state,
            galroRixState = galroRixState,
            oddsBoostRowScrollPositions = oddsBoostRowScrollPositions,
            onViewEvent = onViewEvent,
            footer = footer
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SportSelector(
    sports: ImmutableMap<SportId, SportDetails>,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    selectedId: SportId,
    onSelectionChanged: (SportId) -> Unit
) {
    // This flag tracks whether the menu is open. The expanded parameter only decides whether open
    // or close requests from the box are accepted. When expanded is false, the anchor cannot
    // change the flag.
    val isSearchExpanded = remember { mutableStateOf(false) }
    // The label is rebuilt only when selectedId or sports change. For example, a sport named
    // Football with 12 events shows as "Football (12)".
    val listLabel = remember(selectedId, sports) {
        val summary = sports[selectedId]
        mutableStateOf("${summary?.name} (${summary?.eventCount})")
    }

    // Close the menu when the screen is paused
    LifecycleEffect(onPause = { isSearchExpanded.value = false })

    ExposedDropdownMenuBox(
        expanded = isSearchExpanded.value,
        onExpandedChange = {
            if (expanded) {
                isSearchExpanded.value = it
            }
        },
        modifier = modifier
    ) {
        // The field is disabled and read-only, and onValueChange ignores input, so the text only
        // ever shows the label. menuAnchor makes it the anchor that the menu positions against.
        TextField(
            value = listLabel.value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            enabled = false,
            readOnly = true,
            leadingIcon = { SportSelectorIcon() },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isSearchExpanded.value) },
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                focusedContainerColor = AppColors.fieldContainer,
                unfocusedContainerColor = AppColors.fieldContainer
            )
        )

        // exposedDropdownSize matches the menu width to the anchor field.
        DropdownMenu(
            expanded = isSearchExpanded.value,
            onDismissRequest = { isSearchExpanded.value = false },
            modifier = Modifier
                .exposedDropdownSize()
                .background(AppColors.background)
        ) {
            // Entries follow the map's iteration order. Choosing one closes the menu before
            // reporting the id.
            sports.forEach { (sportId, details) ->
                DropdownMenuItem(
                    text = { Text("${details.name} (${details.eventCount})") },
                    onClick = {
                        isSearchExpanded.value = false
                        onSelectionChanged(sportId)
                    }
                )
            }
        }
    }
}

/**
 * Single-day layout. A sport dropdown is shown only when sports is non-empty, and a LazyColumn of
 * events uses the shared scroll state. Choosing a sport scrolls to the top and sends
 * SelectTodaySport.
 */
@Composable
fun SportGroupItem(
    state: BetsViewModel.ScreenData.Today,
    onViewEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    footer: GreeceFooter?
) {
    val coroutineScope = rememberCoroutineScope()

    Column(modifier) {
        val sports = state.sports
        if (sports.isNotEmpty()) {
            // Keyed on sports, so the immutable copy is rebuilt only when the map is no longer
            // equal to the previous one.
            val sportsLookup = remember(sports) { sports.toImmutableMap() }
            SportSelector(
                sports = sportsLookup,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background)
                    .padding(LocalAppDimens.current.large),
                selectedId = state.selectedId,
                onSelectionChanged = { id: SportId ->
                    coroutineScope.launch { scrollState.scrollToItem(0) }
                    onViewEvent(SportsEvent.SelectTodaySport(id))
                }
            )
        }

        // Because this list uses the shared scrollState, the scrollToItem(0) launched on selection
        // resets it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState
        ) {
            eventItems(
                state = state,
                onViewEvent = onViewEvent,
                footer = footer
            )
        }
    }
}

/**
 * Category header row. It works like StyleToggleRow but matches the list item by a key supplied by
 * the caller, and it sends LeagueCategory(sectionId) on every click.
 */
@Composable
fun GalroRixRow(
    group: BetsViewModel.TopSection,
    key: String,
    expanded: Boolean,
    galroRixState: GalroRixState,
    modifier: Modifier = Modifier,
    onClick: (ScreenEvent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier
            .background(AppColors.surface)
            .clickable {
                if (expanded) {
                    // Bring the header back into view when it has scrolled under the top edge
                    coroutineScope.launch {
                        val listState = galroRixState.listState
                        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
                        if (item != null && item.offset < 0) {
                            listState.animateScrollToItem(item.index)
                        }
                    }
                }
                onClick(SportsEvent.LeagueSelection.LeagueCategory(group.sectionId))
            }
            .padding(
                horizontal = LocalAppDimens.current.large,
                vertical = LocalAppDimens.current.medium
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val subtitle = group.subtitle
        // The subtitle is used as the icon name. A null or blank subtitle shows no leading icon,
        // so the title starts at the padding.
        if (!subtitle.isNullOrBlank()) {
            EventIcon(
                modifier = Modifier
                    .padding(end = LocalAppDimens.current.tiny)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                size = nonScaledSp(20.sp),
                icon = SportIconFactory.fromIconName(subtitle),
                tint = AppColors.iconTint
            )
        }

        Text(
            text = group.title,
            modifier = Modifier.weight(1f),
            color = AppColors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.size(LocalAppDimens.current.small))

        EventIcon(
            size = nonScaledSp(14.sp),
            icon = SportIconFactory.fromIconName(if (expanded) "styles-minus" else "styles-plus"),
            tint = Color.Unspecified
        )
    }
}

/**
 * Returns true in two cases. First, when key equals targetKey and the list's first visible index
 * is past index, meaning the item is above the viewport; for example, index 3 with
 * firstVisibleItemIndex 5 gives true. Second, when a visible item with key targetKey sits at index
 * and is smaller than offset; a size of 80 with an offset of 120 gives true, while a size of 150
 * gives false.
 */
fun GalroRixState.containsTargetKey(
    index: Int,
    key: String,
    targetKey: Any,
    offset: Int
) : Boolean {

    if (key == targetKey && listState.firstVisibleItemIndex > index)
    {
        return true
    }
    else {
        // The return inside forEach leaves the whole function at the first match. If nothing
        // matches, execution falls through to false.
        listState.layoutInfo.visibleItemsInfo.forEach { item ->
            if (item.key == targetKey
                && item.index == index
                && item.size < offset) {
                return true
            }
        }
    }
    return false
}
