package app.viewmodels

import app.adaptive.ScrollPosition
import app.alleto.JalveDorManager
import app.jalvedor.JalvedorSource
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.BetSelectData
import home.HomeViewModelImpl
import java.lang.ref.WeakReference
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * What HomeViewModel asks of its state holder (home.HomeViewModelImpl): the pending side effect,
 * the stored scroll positions and the bet slip / quickbet actions of the home screen.
 */

/**
 * Closed when HomeViewModel is cleared: a refresh that is still running then no longer restarts
 * the live updates (see reloadHomeAndStartLiveUpdates). It is built before the controller, so it
 * touches only the view model's own flag.
 */
internal class HomeScreenCloseable(private val viewModel: HomeViewModel) : AutoCloseable {
    override fun close() {
        viewModel.isRefreshing = false
    }
}

/** The one pending navigation / side effect of the home screen; null once it was carried out. */
internal fun HomeViewModelImpl.updateSideEffectCommand(command: NavEvent?) = setDialog(command)

internal fun HomeViewModelImpl.setHomeScroll(position: ScrollPosition) =
    topLinksState.update { it.copy(verticalList = position) }

internal fun HomeViewModelImpl.setSportRowScroll(position: ScrollPosition) =
    topLinksState.update { it.copy(sportsRow = position) }

internal fun HomeViewModelImpl.setHeroScroll(position: ScrollPosition) =
    topLinksState.update { it.copy(heroBanner = position) }

internal fun HomeViewModelImpl.setOddsBoostScroll(position: ScrollPosition) =
    topLinksState.update { it.copy(oddsBoost = position) }

/** Footer rows keep their positions per key. */
internal fun HomeViewModelImpl.updateFooterScroll(key: String, position: ScrollPosition) =
    topLinksState.update {
        it.copy(footer = it.footer.copy(positions = (it.footer.positions + (key to position)).toImmutableMap()))
    }

/** "Place all" of the hot bets: the bet slip is replaced by the given selections. */
internal fun HomeViewModelImpl.selectAll(bets: ArrayList<BetSelectData>) {
    scope.launch {
        when (jalvedorStore.clearAndSet(bets, "home")) {
            JalveDorManager.ClearResult.ClearSuccess -> Unit
            JalveDorManager.ClearResult.ClearFailed -> setDialog(
                NavEvent.ShowSnackBar(stringProvider.format(bets.size, resId = com.belmenix.app.R.string.error_fail_add_jalvedor)),
            )
        }
    }
}

/** Places the open quickbet with its current stake and freebet; a needed login comes back through onLoginRequired. */
internal fun HomeViewModelImpl.confirmQuickbet(source: JalvedorSource) {
    val container = quickbetManager.uiState.value
    val stake = container.state.infosOrNull?.jalvedor?.stake ?: return
    quickbetManager.saveQuickbet(stake, container.freebetInfos.selectedFreebetBonusId, source, WeakReference(this))
}
