package app.leagues

import app.events.ScreenEvent
import app.galrorix.GalroRixLazyColumnKt
import app.galrorix.SecondaryGroupScope

/**
 * Renders the [leagues] in a double-header lazy column, each league listing its event groups.
 *
 * @param leagues List of leagues to display
 * @param onViewEvent Callback for events of the list
 * @param modifier Composable modifier
 */
fun LeagueList(
    leagues: kotlinx.collections.immutable.ImmutableList,
    onViewEvent: (ScreenEvent) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(2077518000)
    // Leagues take bits 4/2 and the callback 32/16 on every call; the modifier bits (256/128) are
    // only computed when the caller left 0x180 at zero.
    var dirty = (if (restartComposer.changed(leagues)) 4 else 2) or changed or
        (if (restartComposer.changed(onViewEvent)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startReplaceGroup(-1633490746)
        // The section renderer is remembered until the leagues or the callback change.
        val invalid = restartComposer.changed(leagues) or ((dirty and 0x70) == 32)
        var remembered = restartComposer.rememberedValue()
        // The renderer is rebuilt when an input changed or nothing has been stored yet in this
        // slot.
        if (invalid || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = LeagueListSections(leagues, onViewEvent)
            restartComposer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val sectionRenderer = remembered as (Any?) -> Unit
        restartComposer.endReplaceGroup()
        // dirty shr 6 and 0xe moves the modifier bits into the first slot: 256 becomes 4, 128
        // becomes 2.
        GalroRixLazyColumnKt.GalroRixLazyColumn(
            modifier,
            null,
            sectionRenderer,
            restartComposer,
            dirty shr 6 and 0xe,
            2,
        )
    }
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        // The restart captures the original changed value, not dirty.
        restartScope.d = LeagueListRestart(leagues, onViewEvent, modifier, changed)
    }
}

/**
 * Adds an event group section within a league.
 */
fun SecondaryGroupScope.addLeagueSection(
    onViewEvent: (ScreenEvent) -> Unit,
    league: DisplayableLeague,
    group: EventItemGroup,
) {
    val headerContent = EventGroupHeaderContent(group)
    secondaryGroup(
        androidx.compose.runtime.internal.composableLambdaInstance(1762703777, true, headerContent),
        "League(${league.leagueId}) >> EventGroup(${group.key})",
        GroupBodyBuilder(
            group,
            league,
            onViewEvent,
        ),
    )
}
