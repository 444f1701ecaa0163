package app.cyrofen.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adaptive.ScrollPosition
import app.bet.quickbet.QuickbetContainer
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.ui.effects.NavEvent
import app.ui.effects.rememberPersistedLazyListState
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * What the live betting screen shows: the live events grouped by sport and league, the upcoming
 * events below them, the open quickbet, and the HCG footer for users in Greece.
 */
data class LiveBetViewState(
    val sports: ImmutableMap<SportId, SportDetailsWithLeagueEvents> = persistentMapOf(),
    val upcomingEvents: ImmutableList<EventItemData> = persistentListOf(),
    val quickbetContainer: QuickbetContainer = QuickbetContainer(),
    val greeceHCGFooter: GreeceFooter? = null,
    val compact: Boolean = false,
    val isLoading: Boolean = false,
    val scrollPosition: ScrollPosition = ScrollPosition(0, 0),
    val navEvent: NavEvent? = null,
)

/**
 * Live betting screen (CyroFen): one list built by [SportLeagueLazyColumn], a loading indicator on
 * top while data loads. The list position is reported under "SCROLL_KEY_LIVE_BET"; a pending
 * navigation event of the state is handed to [onCommand] once per new value.
 */
@Composable
fun LiveBetScreen(
    modifier: Modifier,
    viewState: LiveBetViewState,
    viewEvent: (ScreenEvent) -> Unit,
    onCommand: (NavEvent) -> Unit,
) {
    LaunchedEffect(viewState.navEvent) {
        viewState.navEvent?.let(onCommand)
    }
    val persistPosition = remember(viewEvent) {
        LiveBetCallbackAdapter(0) { event -> viewEvent(event as ScreenEvent) }
    }
    val listState = rememberPersistedLazyListState(viewState.scrollPosition) { persistPosition(it) }
    val scope = rememberCoroutineScope()
    Box(modifier) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            SportLeagueLazyColumn(
                navigator = listState,
                eventCallback = viewState.quickbetContainer,
                upcomingEvents = viewState.upcomingEvents,
                sportEvents = viewState.sports,
                clickHandler = scope,
                onEventClick = viewEvent,
                promo = viewState.greeceHCGFooter,
                compact = viewState.compact,
            ).invoke(this)
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
