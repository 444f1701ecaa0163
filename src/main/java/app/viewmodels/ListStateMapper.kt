/*
 * Maps any LeagueSectionState to a fresh one built from the stored count, a fixed 4 and the stored
 * items, ignoring the input.
 */
package app.viewmodels

class ListStateMapper(private val count: Int, private val items: List<Any?>) : Function1<BetsViewModel.LeagueState.LeagueSectionState, BetsViewModel.LeagueState.LeagueSectionState> {
    override fun invoke(it: BetsViewModel.LeagueState.LeagueSectionState): BetsViewModel.LeagueState.LeagueSectionState {
        return BetsViewModel.LeagueState.LeagueSectionState(
            count,
            4, items)
    }
}
