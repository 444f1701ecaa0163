/*
 * Chooses its action by i. For 0 it ignores the argument and returns LeagueSectionState(0, 7,
 * null). For 2 it casts the argument to LiveEventListener and returns the result of onRemoved2.
 */
package app.viewmodels

import android.content.Context
import app.live.updates.LiveEventListener

class NavigationConfigLambda(private val i: Int): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when(i) {
            0 -> {
                BetsViewModel.LeagueState.LeagueSectionState(0, 7, null)
            }
            2 ->(it as LiveEventListener).onRemoved2()

            1 -> L5.a_2(
                it as Context,
                null
            )
            else -> u.g0_2.a
        }
    }
}
