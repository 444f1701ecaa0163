/*
 * Draws a horizontally scrolling strip of sports, where each cell shows an icon, a name and, if
 * enabled, an event count, and the selected cell is drawn bold with an accent underline. SportsRow
 * turns the map into Sport items, builds its list state from the initial scroll position and the
 * persist callback, and scrolls the selected sport into view whenever the selected id changes. A
 * click is only forwarded as that sport's id through onSportClick. The row never changes the
 * selection itself, so the highlight moves only when the caller passes a new selectedId back in.
 * SportItem lays out each cell.
 */
package app.ui.sports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.rememberPersistedLazyListState
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import app.adaptive.ScrollPosition
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import com.belmenix.app.entities.domain.Sport
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableMap
import kotlin.math.max

@Suppress("LongParameterList")
@Composable
fun SportsRow(
    modifier: Modifier,
    sports: ImmutableMap<SportId, SportDetails>,
    initialScrollPosition: ScrollPosition,
    onPersistScrollPosition: (ScrollPosition) -> Unit,
    selectedId: SportId,
    onSportClick: (SportId) -> Unit,
    enabled: Boolean = true,
    showCounts: Boolean = true,
) {
    // Items follow the map's iteration order, and their positions are what selectedIndex and the
    // LazyRow indices refer to.
    val sportsList = sports.map { Sport(it.key, it.value) }

    // Index of the selected sport, falling back to the first item when it is not in the list
    val selectedIndex = remember(sportsList, selectedId) {
        // indexOfFirst yields -1 for an unknown id, so max turns that into 0; for example, a
        // missing id scrolls toward the first sport.
        val value = max(
            0,
            sportsList.indexOfFirst { sport -> sport.id == selectedId }
        )

        // The state is keyed on the list and the selection, so it is rebuilt with a freshly
        // computed index rather than updated in place.
        mutableIntStateOf(value)
    }

    val listState = rememberPersistedLazyListState(initialScrollPosition, onPersistScrollPosition)

    // Scrolls the selected sport into view when it lies outside the visible range
    LaunchedEffect(selectedId) {
        val first = listState.indexOfItem(false)
        val last = listState.indexOfItem(true)

        // For example, with visible items 3 to 7 and a selected index of 9, scrollToItem jumps so
        // that item 9 becomes the first visible item; selecting 5 leaves the scroll unchanged.
        if (selectedIndex.intValue !in first..last) {
            listState.scrollToItem(selectedIndex.intValue)
        }
    }

    Column(
        modifier = modifier.background(color = Color.White, shape = RectangleShape)
    ) {
        // This shadows the modifier parameter, so the caller's modifier applies only to the outer
        // Column.
        val modifier = Modifier.fillMaxWidth()

        LazyRow(modifier = modifier, state = listState) {
            // Keys tie each item's state to its sport id, so a reordered map keeps items matched
            // to the right sports.
            items(sportsList, key = { sport -> sport.id.hashCode() }) { sport ->
                SportItem(
                    sport = sport,
                    selected = sport.id == selectedId,
                    modifier = Modifier,
                    onClick = { onSportClick(sport.id) },
                    enabled = enabled,
                    showCounts = showCounts,
                )
            }
        }

        // A 2dp accent line runs under the whole row, beneath the per-item underlines.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = AppColors.accent
        )
    }
}

@Composable
@Suppress("LongParameterList")
fun SportItem(
    sport: Sport,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    showCounts: Boolean,
) {
    // Cells widen with the font scale only when counts are shown; at a font scale of 1.3 a cell is
    // 104dp instead of 80dp.
    val itemWidthMultiplier = if (showCounts) LocalDensity.current.fontScale else 1f
    val itemModifier = modifier
        .width(80.dp * itemWidthMultiplier)
        .clickable(enabled = enabled, onClick = { onClick() })

    Column(
        modifier = itemModifier,
    ) {
        Box {
            if (showCounts) {
                // The count is overlaid at the top end of the Box, on top of the icon column, and
                // its width grows with the font scale like the cell.
                val countWidth = 32.dp * LocalDensity.current.fontScale
                val countModifier = Modifier.width(countWidth).align(Alignment.TopEnd)
                val countFontSize = 14.sp
                Text(
                    text = sport.eventCount.toString(),
                    modifier = countModifier,
                    fontSize = countFontSize,
                    textAlign = TextAlign.Center
                )
            }

            Column {
                val iconModifier = Modifier.Companion
                    .align(Alignment.CenterHorizontally)
                    .padding(top = if (showCounts) 14.dp else 4.dp)
                    .size(40.dp)
                val size = pixelsToDp(36.sp)
                // The icon is created again only when the sport changes, not on every
                // recomposition.
                val icon = remember(sport) { SportIconFactory.forSport(sport) }

                EventIcon(
                    modifier = iconModifier,
                    size = size,
                    icon = icon,
                )

                Text(
                    text = sport.name,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                    color = AppColors.textPrimary,
                    fontWeight = if (selected) FontWeight.Bold else null,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // A 4dp underline for each cell uses the accent color for the selected sport and the
        // divider color for the rest.
        HorizontalDivider(
            modifier = Modifier.height(4.dp),
            color = if (selected) AppColors.accent else AppColors.divider
        )
    }
}
