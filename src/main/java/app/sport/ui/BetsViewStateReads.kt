package app.sport.ui

import app.adaptive.ScrollPosition
import app.footer.GreeceFooter
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.viewmodels.BetsViewModel
import app.viewmodels.BetsViewModel.BetsViewState
import app.viewmodels.BetsViewModel.ScreenData
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableMap

/*
 * What the sports tab's composables read from BetsViewModel's state, under the names they use.
 */

/** The stored scroll positions of the sports tab: the list, the sports row, each odds boost row. */
class BetsHeader(
    val selector: ScrollPosition,
    val sportsRowScrollPosition: ScrollPosition,
    val oddsBoostRowScrollPositions: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
)

val BetsViewState.header: BetsHeader
    get() = BetsHeader(scrollState.verticalList, scrollState.topLevelSportsRow, scrollState.oddsBoost)

val BetsViewState.showSportsRow: Boolean get() = showTopLevelSportsRow

val BetsViewState.sports: Map<SportId, SportDetails> get() = topLevelSports

val BetsViewState.selectedSportId: SportId get() = selectedTopLevelSportId

val BetsViewState.content: ScreenData get() = screenData

val BetsViewState.footer: GreeceFooter? get() = greeceHCGFooter

/** The pending side effect; the screen hands it on and sends ClearEvent. */
val BetsViewState.event: NavEvent? get() = sideEffectCommand

/** The error to show; an error of another kind shows as an empty generic one. */
val ScreenData.Error.error: UiError.Generic get() = data as? UiError.Generic ?: UiError.Generic()

/** Today's selected sport; with none selected, Today itself (which no sport entry has). */
val ScreenData.Today.selectedId: SportId get() = selectedSportId ?: SportId.Today

val BetsViewModel.Section.isLoading: Boolean get() = loading

/** A top section's icon name, drawn before its title. */
val BetsViewModel.TopSection.subtitle: String? get() = iconName
