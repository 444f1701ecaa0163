package app.viewmodels

import app.leagues.EventItemGroup
import com.belmenix.app.entities.domain.EventGroup
import com.belmenix.app.entities.domain.OddFormat
import kotlinx.collections.immutable.toImmutableList

/**
 * The league with its event groups (EventGroups of pre-matches, TopLeaguesReloadData) as
 * EventItemGroups of list items: odds in [oddFormat], the outcomes in [betIds] selected, the free
 * bets of [wallets] applied.
 */
internal fun TopLeagueViewModel.TopLeague.withEventItems(wallets: List<*>, oddFormat: OddFormat, betIds: Set<*>) =
    copy(eventGroups = ArrayList(eventGroups.map { group ->
        (group as EventGroup).let {
            EventItemGroup(it.name, it.id, it.events.applyBetStates(wallets, oddFormat, betIds).toImmutableList(), it.infoText)
        }
    }))
