/*
 * Shows odds boosts in a row that seems endless: it reports Int.MAX_VALUE items and maps each
 * index back into the list with modulo. The row starts from the given scroll position, or
 * otherwise near the middle on an index that maps to the first boost. Position changes are handed
 * to onPersistScrollPosition. Each card is 70% of the screen width, capped at ITEM_MAX_WIDTH dp.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.adaptive.ScrollPosition
import compose.LocalAppDimens
import app.models.OddsBoost
import app.ui.effects.rememberPersistedLazyListState
import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.min

val ITEM_MAX_WIDTH = 300f

@Composable
fun OddsBoostsList(
    modifier: Modifier = Modifier,
    oddsBoosts: ImmutableList<OddsBoost>,
    scrollPosition: ScrollPosition?,
    onPersistScrollPosition: (ScrollPosition) -> Unit,
    isFirst: Boolean = true,
    onOddsBoostClicked: (BetSelectData) -> Unit,
) {
    // An empty list throws IllegalArgumentException here, before the modulo below could divide by
    // zero.
    require(oddsBoosts.isNotEmpty())

    // With 4 boosts, Int.MAX_VALUE / 2 is 1073741823, which leaves remainder 3, so the start index
    // is 1073741820, which maps to boost 0.
    val listState = rememberPersistedLazyListState(
        initialScrollPosition = scrollPosition ?: ScrollPosition(
            // start near the middle of the endless row, on the first item
            firstVisibleItemIndex = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % oddsBoosts.size,
            firstVisibleItemScrollOffset = 0,
        ),
        persistPosition = onPersistScrollPosition
    )
    LazyRow(
        modifier = modifier,
        state = listState,
    ) {
        items(count = Int.MAX_VALUE) { idx: Int ->
            Spacer(modifier = Modifier.width(LocalAppDimens.current.spacing))
            val item = oddsBoosts[idx % oddsBoosts.size]
            // A 360 dp screen gives 252 dp cards, while a 480 dp screen gives 336 dp, which is
            // capped to 300.
            val width = min(LocalConfiguration.current.screenWidthDp * .7f, ITEM_MAX_WIDTH)
            // Every card gets the same selected flag, taken from isFirst.
            ListItemComponents.ItemCard(
                data = item,
                selected = isFirst,
                onClick = { onOddsBoostClicked(item.betSelectData) },
                modifier = Modifier
                    .width(width.dp)
            )
        }
    }
}
